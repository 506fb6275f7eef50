package com.dorrenia.spirit.manipulation.init;

import com.dorrenia.spirit.manipulation.client.gui.AssimilationGUIScreen;
import com.dorrenia.spirit.manipulation.client.gui.ForceGUIScreen;
import com.dorrenia.spirit.manipulation.client.gui.ReabsorbingMenuScreen;
import com.dorrenia.spirit.manipulation.client.gui.SummonGUIScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Ties each menu type to its screen, so opening a menu on the client shows that screen.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CursedSpiritManipulationModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// MenuScreens is not thread-safe, so the registration runs on the main thread.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(CursedSpiritManipulationModMenus.SUMMON_GUI.get(), SummonGUIScreen::new);
			MenuScreens.m_96206_(CursedSpiritManipulationModMenus.REABSORBING_MENU.get(), ReabsorbingMenuScreen::new);
			MenuScreens.m_96206_(CursedSpiritManipulationModMenus.FORCE_GUI.get(), ForceGUIScreen::new);
			MenuScreens.m_96206_(CursedSpiritManipulationModMenus.ASSIMILATION_GUI.get(), AssimilationGUIScreen::new);
		});
	}
}
