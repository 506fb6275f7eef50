/*
 * Carries a ReabsorbingMenuScreen button press to the server as four ints, buttonID, x, y, z.
 * buffer writes them and the FriendlyByteBuf constructor reads them back in that order. handler
 * queues handleButtonAction on the main thread, which passes the sending player's level and the
 * player to the reabsorb procedure chosen by the button number.
 */
package com.dorrenia.spirit.manipulation.network;

import com.dorrenia.spirit.manipulation.procedures.ElephantCurseReabsorbProcedure;
import com.dorrenia.spirit.manipulation.procedures.GaneshaReabsorbProcedure;
import com.dorrenia.spirit.manipulation.procedures.MouthCurseReabsorbProcedure;
import com.dorrenia.spirit.manipulation.procedures.RainbowDragonReabsorbProcedure;
import com.dorrenia.spirit.manipulation.procedures.ReabsorbProcedure;
import com.dorrenia.spirit.manipulation.procedures.RugbyCurseReabsorbProcedure;
import com.dorrenia.spirit.manipulation.procedures.SmallpoxDeityReabsorbProcedure;
import com.dorrenia.spirit.manipulation.procedures.WormCurseReabsorbProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by ReabsorbingMenuScreen: button 0 takes back every summoned curse, 1 to 7 one kind each
 * (mouth, rugby, elephant, Ganesha, rainbow dragon, Smallpox deity, worm).
 */
public class ReabsorbingMenuButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * No tag or length precedes the ints, so this read order and the write order in buffer must
	 * change together.
	 */
	public ReabsorbingMenuButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public ReabsorbingMenuButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(ReabsorbingMenuButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(ReabsorbingMenuButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// enqueueWork moves the procedure call onto the main thread. The sender is looked up
		// inside the queued work, and a null sender ends handleButtonAction before any procedure
		// runs.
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
		// Each ID is tested on its own, so one message runs at most one procedure. An ID outside 0
		// to 7 changes nothing, and x, y, z are passed in but no branch reads them.
		if (buttonID == 0) {
			ReabsorbProcedure.execute(world, entity);
		}
		if (buttonID == 1) {
			MouthCurseReabsorbProcedure.execute(world, entity);
		}
		if (buttonID == 2) {
			RugbyCurseReabsorbProcedure.execute(world, entity);
		}
		if (buttonID == 3) {
			ElephantCurseReabsorbProcedure.execute(world, entity);
		}
		if (buttonID == 4) {
			GaneshaReabsorbProcedure.execute(world, entity);
		}
		if (buttonID == 5) {
			RainbowDragonReabsorbProcedure.execute(world, entity);
		}
		if (buttonID == 6) {
			SmallpoxDeityReabsorbProcedure.execute(world, entity);
		}
		if (buttonID == 7) {
			WormCurseReabsorbProcedure.execute(world, entity);
		}
	}
}
