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
import net.minecraftforge.network.simple.SimpleChannel;

public final class Network {
	private record Pending(UUID target, Runnable work) {
	}

	private static final List<Pending> PENDING = new ArrayList<>();

	private Network() {
	}

	/** The client's local player, or null when no client is up yet. */
	public static Player clientPlayer() {
		try {
			Minecraft mc = Minecraft.m_91087_();
			return mc == null ? null : mc.f_91074_;
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** Runs a client->server delivery with the server player that matches the client's local player as sender. */
	public static void toServer(SimpleChannel channel, Consumer<ServerPlayer> delivery) {
		Player local = clientPlayer();
		if (local == null)
			throw new IllegalStateException("sendToServer on " + channel.getName() + " without a client player");
		MinecraftServer server = MinecraftServer.current();
		if (server == null)
			throw new IllegalStateException("sendToServer on " + channel.getName() + " without a running server");
		ServerPlayer sender = null;
		for (ServerPlayer p : server.getPlayers())
			if (!(p instanceof FakePlayer) && p.m_20148_().equals(local.m_20148_()))
				sender = p;
		if (sender == null)
			throw new IllegalStateException("sendToServer on " + channel.getName() + ": no server player with the client's UUID " + local.m_20148_());
		delivery.accept(sender);
	}

	/**
	 * Runs a server->client delivery on the client when target is the client's player; keeps it until the client is up
	 * when there is no client yet; drops it for other players (fake ones included).
	 */
	public static void toClient(ServerPlayer target, Runnable clientWork) {
		if (target == null || target instanceof FakePlayer)
			return;
		Player local = clientPlayer();
		if (local == null) {
			synchronized (PENDING) {
				PENDING.add(new Pending(target.m_20148_(), clientWork));
			}
			return;
		}
		if (local.m_20148_().equals(target.m_20148_()))
			clientWork.run();
	}

	/** Delivers what waited for the client (called by Host once the client player exists). */
	public static void flushClient() {
		Player local = clientPlayer();
		if (local == null)
			return;
		List<Pending> copy;
		synchronized (PENDING) {
			copy = new ArrayList<>(PENDING);
			PENDING.clear();
		}
		for (Pending p : copy)
			if (p.target().equals(local.m_20148_()))
				p.work().run();
	}

	/** Forgets undelivered client messages (a fresh world). */
	public static void reset() {
		synchronized (PENDING) {
			PENDING.clear();
		}
	}
}
