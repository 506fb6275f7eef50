/*
 * Moves a dash key event from client to server as two ints, type then pressedms. buffer writes
 * them and the FriendlyByteBuf constructor reads them back in that order. handler queues
 * pressAction on the main thread with the sending player.
 */
package com.dorrenia.spirit.manipulation.network;

import com.dorrenia.spirit.manipulation.procedures.RainbowDragonDashOnKeyPressedProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

/**
 * The dash key: a press makes the rider dash; the release does nothing.
 */
public class RainbowDragonDashMessage {
	int type, pressedms;

	public RainbowDragonDashMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public RainbowDragonDashMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(RainbowDragonDashMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(RainbowDragonDashMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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
		// No sending player means nothing runs.
		if (entity == null)
			return;
		Level world = entity.m_9236_();
		// Only type 0 acts; a release or any other type ends here without effect. The level is
		// fetched before this check, and pressedms is never read.
		if (type == 0) {
			RainbowDragonDashOnKeyPressedProcedure.execute(world, entity);
		}
	}
}
