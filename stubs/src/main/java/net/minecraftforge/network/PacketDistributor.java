// Stand-in for Forge's PacketDistributor: names the receivers of a message (one player, all players, the server...).
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class PacketDistributor<T> {
	/** Receivers: a list of players (PLAY_TO_CLIENT) or, with direction PLAY_TO_SERVER, the server. */
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT, p -> List.of(p));
	public static final PacketDistributor<Void> SERVER = new PacketDistributor<>(NetworkDirection.PLAY_TO_SERVER, v -> List.of());
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT, v -> allPlayers());
	public static final PacketDistributor<ResourceKey<Level>> DIMENSION = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT, dim -> allPlayers());
	public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT, PacketDistributor::near);
	public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT, e -> tracking(e, false));
	public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT, e -> tracking(e, true));

	private final NetworkDirection direction;
	private final Function<T, List<ServerPlayer>> receivers;

	private PacketDistributor(NetworkDirection direction, Function<T, List<ServerPlayer>> receivers) {
		this.direction = direction;
		this.receivers = receivers;
	}

	public PacketTarget with(Supplier<T> input) {
		return new PacketTarget(direction, () -> receivers.apply(input.get()));
	}

	public PacketTarget noArg() {
		return new PacketTarget(direction, () -> receivers.apply(null));
	}

	private static List<ServerPlayer> allPlayers() {
		MinecraftServer server = MinecraftServer.current();
		return server == null ? List.of() : new ArrayList<>(server.getPlayers());
	}

	private static List<ServerPlayer> near(TargetPoint tp) {
		List<ServerPlayer> out = new ArrayList<>();
		for (ServerPlayer p : allPlayers()) {
			if (tp.excluded != null && tp.excluded == p)
				continue;
			double dx = p.m_20185_() - tp.x, dy = p.m_20186_() - tp.y, dz = p.m_20189_() - tp.z;
			if (dx * dx + dy * dy + dz * dz < tp.r2)
				out.add(p);
		}
		return out;
	}

	/** Every player in the entity's level counts as tracking it. */
	private static List<ServerPlayer> tracking(Entity e, boolean self) {
		List<ServerPlayer> out = new ArrayList<>();
		for (ServerPlayer p : allPlayers()) {
			if (p == e && !self)
				continue;
			if (p.m_9236_() == e.m_9236_() || p == e)
				out.add(p);
		}
		if (self && e instanceof ServerPlayer sp && !out.contains(sp))
			out.add(sp);
		return out;
	}

	public static final class TargetPoint {
		private final ServerPlayer excluded;
		private final double x, y, z, r2;
		private final ResourceKey<Level> dim;

		public TargetPoint(ServerPlayer excluded, double x, double y, double z, double r2, ResourceKey<Level> dim) {
			this.excluded = excluded;
			this.x = x;
			this.y = y;
			this.z = z;
			this.r2 = r2;
			this.dim = dim;
		}

		public TargetPoint(double x, double y, double z, double r2, ResourceKey<Level> dim) {
			this(null, x, y, z, r2, dim);
		}

		public static Supplier<TargetPoint> p(double x, double y, double z, double r2, ResourceKey<Level> dim) {
			TargetPoint tp = new TargetPoint(x, y, z, r2, dim);
			return () -> tp;
		}
	}

	public static final class PacketTarget {
		private final NetworkDirection direction;
		private final Supplier<List<ServerPlayer>> receivers;

		PacketTarget(NetworkDirection direction, Supplier<List<ServerPlayer>> receivers) {
			this.direction = direction;
			this.receivers = receivers;
		}

		public NetworkDirection getDirection() {
			return direction;
		}

		/** Stand-in helper: the players this target reaches now (empty for the server target). */
		public List<ServerPlayer> receivers() {
			return receivers.get();
		}
	}
}
