// Stand-in for Forge's PacketDistributor: names the players a message goes to (one player, or all of them).
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(List::of);
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>(
			v -> MinecraftServer.current() == null ? List.of() : List.copyOf(MinecraftServer.current().getPlayers()));

	private final Function<T, List<ServerPlayer>> receivers;

	private PacketDistributor(Function<T, List<ServerPlayer>> receivers) {
		this.receivers = receivers;
	}

	public PacketTarget with(Supplier<T> input) {
		return new PacketTarget(() -> receivers.apply(input.get()));
	}

	public PacketTarget noArg() {
		return new PacketTarget(() -> receivers.apply(null));
	}

	/** Stand-in: receivers() gives the players this target reaches now. */
	public record PacketTarget(Supplier<List<ServerPlayer>> receivers) {
	}
}
