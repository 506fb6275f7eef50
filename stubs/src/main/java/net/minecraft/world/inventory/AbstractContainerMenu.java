// Stand-in for Minecraft's AbstractContainerMenu: a menu of one type, open for one player.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	private final MenuType<?> menuType;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
	}

	/** Stand-in: the menu's type. */
	public MenuType<?> menuType() {
		return menuType;
	}

	/** stillValid */
	public abstract boolean m_6875_(Player player);

	/** quickMoveStack */
	public abstract ItemStack m_7648_(Player player, int index);

	/** removed: the menu was closed (these menus hold no items to give back). */
	public void m_6877_(Player player) {
	}
}
