// Stand-in for Minecraft's MenuConstructor: builds a menu for a player with a container id.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

@FunctionalInterface
public interface MenuConstructor {
	/** createMenu. */
	@Nullable
	AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player);
}
