/*
 * Carries a ForceGUIScreen button press to the server as four ints. buffer writes buttonID, x, y,
 * z, and the FriendlyByteBuf constructor reads them in that order. handler then queues
 * handleButtonAction on the main thread, which maps the button number to a procedure for the
 * sending player.
 */
package com.dorrenia.spirit.manipulation.network;

import com.dorrenia.spirit.manipulation.procedures.ForceDomainProcedure;
import com.dorrenia.spirit.manipulation.procedures.LighteningTimerProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by ForceGUIScreen: button 0 runs ForceDomainProcedure, 1 LighteningTimerProcedure.
 */
public class ForceGUIButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * The four ints are read with no tag or length in front of them, so this order and the write
	 * order in buffer must always change together.
	 */
	public ForceGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public ForceGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(ForceGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(ForceGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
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
		if (entity == null)
			return;
		Level world = entity.m_9236_();
		// Each ID is tested on its own, so one message runs at most one procedure. IDs other than
		// 0 and 1 do nothing, and a null sender has already returned above.
		if (buttonID == 0) {
			ForceDomainProcedure.execute(world, entity);
		}
		if (buttonID == 1) {
			LighteningTimerProcedure.execute(entity);
		}
	}
}
