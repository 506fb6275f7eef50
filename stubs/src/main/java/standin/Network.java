// Stand-in network: carries channel messages and menu openings between the in-process server and the one client
// (net.minecraft.client.Minecraft), whose local player has the same UUID as one server player.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.FakePlayer;

public final class Network {
	private record Pending(UUID target, Runnable work) {
	}

	private static final List<Pending> PENDING = new ArrayList<>();

	private Network() {
	}

	/** The client's local player, or null when no client is up yet. */
	public static Player clientPlayer() {
		return Minecraft.m_91087_().f_91074_;
	}

	/** Runs a client->server delivery with the server player that matches the client's local player as sender. */
	public static void toServer(Consumer<ServerPlayer> delivery) {
		UUID local = clientPlayer().m_20148_();
		for (ServerPlayer p : MinecraftServer.current().getPlayers())
			if (!(p instanceof FakePlayer) && p.m_20148_().equals(local)) {
				delivery.accept(p);
				return;
			}
		throw new IllegalStateException("sendToServer: no server player with the client's UUID " + local);
	}

	/**
	 * Runs a server->client delivery on the client when target is the client's player; keeps it until the client is up
	 * when there is no client yet; drops it for other players (fake ones included).
	 */
	public static synchronized void toClient(ServerPlayer target, Runnable clientWork) {
		if (target instanceof FakePlayer)
			return;
		Player local = clientPlayer();
		if (local == null)
			PENDING.add(new Pending(target.m_20148_(), clientWork));
		else if (local.m_20148_().equals(target.m_20148_()))
			clientWork.run();
	}

	/** Delivers what waited for the client (called by Host once the client player exists). */
	public static synchronized void flushClient() {
		List<Pending> copy = new ArrayList<>(PENDING);
		PENDING.clear();
		for (Pending p : copy)
			if (p.target().equals(clientPlayer().m_20148_()))
				p.work().run();
	}

	/** Forgets undelivered client messages (a fresh world). */
	public static synchronized void reset() {
		PENDING.clear();
	}
}
