package com.dorrenia.spirit.manipulation.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

/**
 * The ascending key: while held, the ridden dragon rises. Press sets "IsAscending" on the vehicle
 * and release clears it, the way the descending key handles "IsDescending"; the dragon's tick reads
 * the flag.
 */
public class AscendingMessage {
	int type, pressedms;

	public AscendingMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public AscendingMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(AscendingMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(AscendingMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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
		if (entity == null)
			return;
		if (type == 0) {
			if (entity.m_20159_()) {
				entity.m_20202_().getPersistentData().m_128379_("IsAscending", true);
			}
		}
		if (type == 1) {
			if (entity.m_20159_()) {
				entity.m_20202_().getPersistentData().m_128379_("IsAscending", false);
			}
		}
	}
}
