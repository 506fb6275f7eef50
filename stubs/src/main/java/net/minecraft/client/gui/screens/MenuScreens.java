// Stand-in for Minecraft's MenuScreens: which screen opens for which menu type.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MenuScreens {
	private static final Logger LOGGER = LogManager.getLogger();
	private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

	/** register: each menu type may have one screen. */
	public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
		if (type == null) {
			throw new NullPointerException("MenuScreens.register: menu type is null (registered before its registry event?)");
		}
		ScreenConstructor<?, ?> old = SCREENS.put(type, factory);
		if (old != null) {
			throw new IllegalStateException("Duplicate registration for " + type);
		}
	}

	/**
	 * Stand-in: build the screen registered for the menu's type (null, with a warning, when none is), and make the menu
	 * the local player's open container as the game does. The caller shows it with Minecraft.m_91152_(screen).
	 */
	@SuppressWarnings("unchecked")
	public static <M extends AbstractContainerMenu> Screen create(MenuType<M> type, AbstractContainerMenu menu, Inventory inventory, Component title) {
		ScreenConstructor<AbstractContainerMenu, ?> factory = (ScreenConstructor<AbstractContainerMenu, ?>) SCREENS.get(type);
		if (factory == null) {
			LOGGER.error("Failed to create screen for menu type: {}", type);
			return null;
		}
		Screen screen = factory.m_96214_(menu, inventory, title);
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91074_ != null) {
			mc.f_91074_.containerMenu = menu;
		}
		return screen;
	}

	/** Stand-in: whether a screen is registered for the type. */
	public static boolean isRegistered(MenuType<?> type) {
		return SCREENS.containsKey(type);
	}

	/** Stand-in: forget all registrations (a fresh client). */
	public static void reset() {
		SCREENS.clear();
	}

	@FunctionalInterface
	public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
		/** create */
		U m_96214_(T menu, Inventory inventory, Component title);
	}
}
