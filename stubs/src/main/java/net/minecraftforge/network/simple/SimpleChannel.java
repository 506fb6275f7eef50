// Stand-in for Forge's SimpleChannel: indexed messages, each really encoded into a FriendlyByteBuf and decoded on
// the receiving side (in-process) before its handler runs with a NetworkEvent.Context.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import standin.Network;

public class SimpleChannel {
	private final ResourceLocation name;
	private final Map<Integer, Codec<?>> byIndex = new HashMap<>();
	private final Map<Class<?>, Codec<?>> byClass = new HashMap<>();

	private record Codec<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
	}

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		Codec<M> codec = new Codec<>(index, encoder, decoder, messageConsumer);
		if (byIndex.putIfAbsent(index, codec) != null || byClass.putIfAbsent(messageType, codec) != null)
			throw new IllegalArgumentException("Message " + index + "/" + messageType.getName() + " already registered on channel " + name);
	}

	/** To the server, with the server player matching the client's local player as sender. */
	public <M> void sendToServer(M message) {
		FriendlyByteBuf buf = encode(message);
		Network.toServer(sender -> receive(buf, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender)));
	}

	/** To each client the target reaches (here: the one client, when it is one of them). */
	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		FriendlyByteBuf buf = encode(message);
		for (ServerPlayer p : target.receivers().get()) {
			FriendlyByteBuf copy = new FriendlyByteBuf(buf.copy());
			Network.toClient(p, () -> receive(copy, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null)));
		}
	}

	@SuppressWarnings("unchecked")
	private <M> FriendlyByteBuf encode(M message) {
		Codec<M> codec = (Codec<M>) byClass.get(message.getClass());
		if (codec == null)
			throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on channel " + name);
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		buf.writeByte(codec.index());
		codec.encoder().accept(message, buf);
		return buf;
	}

	@SuppressWarnings("unchecked")
	private void receive(FriendlyByteBuf buf, NetworkEvent.Context ctx) {
		Codec<Object> codec = (Codec<Object>) byIndex.get((int) buf.readUnsignedByte());
		codec.consumer().accept(codec.decoder().apply(buf), () -> ctx);
	}
}
