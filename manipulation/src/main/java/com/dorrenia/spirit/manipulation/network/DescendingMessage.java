/*
 * Moves a descending key event from client to server as two ints. buffer writes type then
 * pressedms, and the FriendlyByteBuf constructor reads them back in that order. handler then
 * queues pressAction on the main thread with the sending player, and type picks the press or
 * release procedure.
 */
package com.dorrenia.spirit.manipulation.network;

import com.dorrenia.spirit.manipulation.procedures.DescendingOnKeyPressedProcedure;
import com.dorrenia.spirit.manipulation.procedures.DescendingOnKeyReleasedProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

/**
 * The descending key: while held, the ridden dragon sinks.
 */
public class DescendingMessage {
	int type, pressedms;

	public DescendingMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Reads in the same order that buffer writes, type then pressedms. Reordering either side
	 * alone swaps the two values.
	 */
	public DescendingMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(DescendingMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(DescendingMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	/**
	 * type 0 is the press, type 1 the release; pressedms is how long the key was held.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		// With no sending player nothing runs. Types other than 0 and 1 also do nothing, and
		// pressedms is never read.
		if (entity == null)
			return;
		if (type == 0) {
			DescendingOnKeyPressedProcedure.execute(entity);
		}
		if (type == 1) {
			DescendingOnKeyReleasedProcedure.execute(entity);
		}
	}
}
