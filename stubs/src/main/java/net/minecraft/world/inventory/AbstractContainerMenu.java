// Stand-in for Minecraft's AbstractContainerMenu: a menu of one type with a container id, open for one player.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	@Nullable
	private final MenuType<?> menuType;
	/** containerId. */
	public final int f_38840_;
	private boolean removed;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.f_38840_ = containerId;
	}

	/** Stand-in helper: the menu's type (vanilla getType throws for a null type). */
	@Nullable
	public MenuType<?> menuType() {
		return menuType;
	}

	/** stillValid. */
	public abstract boolean m_6875_(Player player);

	/** quickMoveStack. */
	public abstract ItemStack m_7648_(Player player, int index);

	/** removed: the menu was closed. */
	public void m_6877_(Player player) {
		removed = true;
	}

	/** Stand-in helper: whether m_6877_ ran. */
	public boolean isRemovedStandin() {
		return removed;
	}
}
