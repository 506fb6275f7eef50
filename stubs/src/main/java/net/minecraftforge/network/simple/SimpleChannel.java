// Stand-in for Forge's SimpleChannel: indexed messages, each really encoded into a FriendlyByteBuf and decoded on
// the receiving side (in-process) before its handler runs with a NetworkEvent.Context.
package net.minecraftforge.network.simple;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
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
	private final Map<Integer, Codec<?>> byIndex = new ConcurrentHashMap<>();
	private final Map<Class<?>, Codec<?>> byClass = new ConcurrentHashMap<>();

	private record Codec<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> consumer, Optional<NetworkDirection> direction) {
	}

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public ResourceLocation getName() {
		return name;
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		registerMessage(index, messageType, encoder, decoder, messageConsumer, Optional.empty());
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer, Optional<NetworkDirection> networkDirection) {
		Codec<M> codec = new Codec<>(index, messageType, encoder, decoder, messageConsumer, networkDirection);
		if (byIndex.putIfAbsent(index, codec) != null)
			throw new IllegalArgumentException("Message index " + index + " already registered on channel " + name);
		if (byClass.putIfAbsent(messageType, codec) != null)
			throw new IllegalArgumentException("Message type " + messageType.getName() + " already registered on channel " + name);
	}

	public <M> void sendToServer(M message) {
		FriendlyByteBuf buf = encode(message);
		Network.toServer(this, sender -> receive(buf, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender)));
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		if (target.getDirection() == NetworkDirection.PLAY_TO_SERVER) {
			sendToServer(message);
			return;
		}
		FriendlyByteBuf buf = encode(message);
		for (ServerPlayer p : target.receivers()) {
			FriendlyByteBuf copy = new FriendlyByteBuf(buf.copy());
			Network.toClient(p, () -> receive(copy, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null)));
		}
	}

	/** Answers a message on the side it came from. */
	public <M> void reply(M msgToReply, NetworkEvent.Context context) {
		if (context.getDirection() == NetworkDirection.PLAY_TO_SERVER && context.getSender() != null)
			send(PacketDistributor.PLAYER.with(context::getSender), msgToReply);
		else
			sendToServer(msgToReply);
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
		int index = buf.readUnsignedByte();
		Codec<Object> codec = (Codec<Object>) byIndex.get(index);
		if (codec == null)
			throw new IllegalStateException("Received invalid discriminator byte " + index + " on channel " + name);
		if (codec.direction().isPresent() && codec.direction().get() != ctx.getDirection())
			throw new IllegalStateException("Message " + codec.type().getName() + " received in the wrong direction " + ctx.getDirection());
		Object msg = codec.decoder().apply(buf);
		codec.consumer().accept(msg, () -> ctx);
	}
}
