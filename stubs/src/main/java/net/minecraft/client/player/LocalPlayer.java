// Stand-in for Minecraft's LocalPlayer: the client's own player; closing a container tells the server and closes the screen.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class LocalPlayer extends AbstractClientPlayer {
	public LocalPlayer(ClientLevel level, UUID uuid, String name) {
		super(level, uuid, name);
	}

	/** closeContainer: the server's copy of this player closes its menu too (the close packet), then the screen closes. */
	@Override
	public void m_6915_() {
		ServerPlayer serverPlayer = serverPlayer();
		if (serverPlayer != null)
			serverPlayer.m_6915_();
		m_108763_();
	}

	/** clientSideCloseContainer */
	public void m_108763_() {
		super.m_6915_();
		Minecraft.m_91087_().m_91152_(null);
	}

	/** Stand-in: the server player with this player's UUID (the in-process server's view of this client), or null. */
	public ServerPlayer serverPlayer() {
		MinecraftServer server = MinecraftServer.current();
		if (server != null)
			for (ServerPlayer p : server.getPlayers())
				if (p.m_20148_().equals(m_20148_()))
					return p;
		return null;
	}
}
