/*
 * Carries a button press and three block coordinates from the client to the server. On the server
 * it calls one of two procedures for button 0 or 1; any other ID does nothing. Decode and encode
 * must keep the same field order.
 */
package com.dorrenia.spirit.manipulation.network;

import com.dorrenia.spirit.manipulation.procedures.FlowAssimilationTimerProcedure;
import com.dorrenia.spirit.manipulation.procedures.SmallpoxTimerProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by AssimilationGUIScreen: button 0 runs FlowAssimilationTimerProcedure, 1 SmallpoxTimerProcedure.
 */
public class AssimilationGUIButtonMessage {
	/**
	 * Set once in either constructor and never changed afterwards.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Reads in the same order buffer writes: buttonID, then x, y and z. Changing one order without
	 * the other mixes up the fields.
	 */
	public AssimilationGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public AssimilationGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(AssimilationGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(AssimilationGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Work is queued onto the main server thread, since game state is changed there rather
		// than on the network thread.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// No sender means the message did not come from a connected player, so nothing runs.
		if (entity == null)
			return;
		// The world is looked up even when it isn't needed; only button 1 passes it on, along with
		// the coordinates the client sent.
		Level world = entity.m_9236_();
		if (buttonID == 0) {
			FlowAssimilationTimerProcedure.execute(entity);
		}
		if (buttonID == 1) {
			SmallpoxTimerProcedure.execute(world, x, y, z, entity);
		}
	}
}
