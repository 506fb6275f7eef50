/*
 * Boots the mod and offers two shared services. At load the constructor subscribes this instance
 * to Forge events, attaches five deferred registries to the mod event bus and registers nine
 * packet types on PACKET_HANDLER, each taking the next id from messageID. The second service is a
 * delayed-work queue: queueServerWork stores a runnable with a tick count, and tick counts every
 * entry down at the end of each server tick and runs those that reach zero. Packet ids depend only
 * on the order of the addNetworkMessage calls, so both sides agree only while that order is the
 * same.
 */
package com.dorrenia.spirit.manipulation;

import com.dorrenia.spirit.manipulation.init.CursedSpiritManipulationModBlocks;
import com.dorrenia.spirit.manipulation.init.CursedSpiritManipulationModEntities;
import com.dorrenia.spirit.manipulation.init.CursedSpiritManipulationModItems;
import com.dorrenia.spirit.manipulation.init.CursedSpiritManipulationModMenus;
import com.dorrenia.spirit.manipulation.network.AscendingMessage;
import com.dorrenia.spirit.manipulation.network.AssimilationGUIButtonMessage;
import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;
import com.dorrenia.spirit.manipulation.network.DescendingMessage;
import com.dorrenia.spirit.manipulation.network.ForceGUIButtonMessage;
import com.dorrenia.spirit.manipulation.network.RainbowDragonDashMessage;
import com.dorrenia.spirit.manipulation.network.ReabsorbingMenuButtonMessage;
import com.dorrenia.spirit.manipulation.network.SummonGUIButtonMessage;
import com.dorrenia.spirit.manipulation.registry.CursedSpiritManipulationBlockEntities;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Must stay equal to MODID; the channel below is named from MODID, not from this literal.
 */
@Mod("cursed_spirit_manipulation")
public class CursedSpiritManipulationMod {
	public static final String MODID = "cursed_spirit_manipulation";

	public CursedSpiritManipulationMod() {
		// Registering the instance, not the class, is what lets the non-static tick method below
		// receive server ticks.
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		CursedSpiritManipulationModBlocks.REGISTRY.register(bus);
		CursedSpiritManipulationBlockEntities.REGISTRY.register(bus);
		CursedSpiritManipulationModItems.REGISTRY.register(bus);
		CursedSpiritManipulationModEntities.REGISTRY.register(bus);
		CursedSpiritManipulationModMenus.REGISTRY.register(bus);
		// Ids follow call order: SavedDataSyncMessage gets 0, PlayerVariablesSyncMessage 1, and so
		// on down to RainbowDragonDashMessage at 8. Appending a new message keeps the existing
		// ids, while inserting or reordering shifts every id after it.
		addNetworkMessage(CursedSpiritManipulationModVariables.SavedDataSyncMessage.class, CursedSpiritManipulationModVariables.SavedDataSyncMessage::buffer, CursedSpiritManipulationModVariables.SavedDataSyncMessage::new,
				CursedSpiritManipulationModVariables.SavedDataSyncMessage::handler);
		addNetworkMessage(CursedSpiritManipulationModVariables.PlayerVariablesSyncMessage.class, CursedSpiritManipulationModVariables.PlayerVariablesSyncMessage::buffer, CursedSpiritManipulationModVariables.PlayerVariablesSyncMessage::new,
				CursedSpiritManipulationModVariables.PlayerVariablesSyncMessage::handler);
		addNetworkMessage(SummonGUIButtonMessage.class, SummonGUIButtonMessage::buffer, SummonGUIButtonMessage::new, SummonGUIButtonMessage::handler);
		addNetworkMessage(ReabsorbingMenuButtonMessage.class, ReabsorbingMenuButtonMessage::buffer, ReabsorbingMenuButtonMessage::new, ReabsorbingMenuButtonMessage::handler);
		addNetworkMessage(ForceGUIButtonMessage.class, ForceGUIButtonMessage::buffer, ForceGUIButtonMessage::new, ForceGUIButtonMessage::handler);
		addNetworkMessage(AssimilationGUIButtonMessage.class, AssimilationGUIButtonMessage::buffer, AssimilationGUIButtonMessage::new, AssimilationGUIButtonMessage::handler);
		addNetworkMessage(DescendingMessage.class, DescendingMessage::buffer, DescendingMessage::new, DescendingMessage::handler);
		addNetworkMessage(AscendingMessage.class, AscendingMessage::buffer, AscendingMessage::new, AscendingMessage::handler);
		addNetworkMessage(RainbowDragonDashMessage.class, RainbowDragonDashMessage::buffer, RainbowDragonDashMessage::new, RainbowDragonDashMessage::handler);
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Static fields are initialised when the class loads, before the constructor body runs, so the
	 * channel exists by the first addNetworkMessage call. A connection is accepted only when the
	 * other side reports exactly PROTOCOL_VERSION, so it has to change whenever a message layout
	 * changes.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	private static int messageID = 0;

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		// Registers under the current id and only then advances the counter, so the first message
		// gets 0.
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	/**
	 * A concurrent queue lets the forEach in tick run without a ConcurrentModificationException
	 * even when work is queued during it; an entry added mid-scan may or may not be counted in
	 * that pass.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * The count is decremented before it is compared, so a tick of 1 runs at the end of the next
	 * server tick and 20 after twenty tick ends. A tick of 0 or less goes below zero at once,
	 * never equals 0, and stays queued without running.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// Only the END phase is handled, so each entry is counted down once per server tick.
		if (event.phase == TickEvent.Phase.END) {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			// Example: an entry queued with 2 holds 1 after the first pass and 0 after the second,
			// when it is collected.
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			// Actions run after the scan, so work they queue is not counted down in this pass. If
			// one throws, the rest of the list and the removeAll are skipped; the entries left at
			// 0 drop to -1 on the next tick and never run.
			actions.forEach(e -> e.getKey().run());
			// removeAll matches by SimpleEntry equality of runnable and count, which takes out the
			// entries just run.
			workQueue.removeAll(actions);
		}
	}
}
