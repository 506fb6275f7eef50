// Stand-in for Forge's NetworkHooks: opens a menu on the server and its screen on the client.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import standin.Network;

public class NetworkHooks {
	private static int containerCounter;

	/**
	 * Server: closes the open menu, builds the new one with the next container id and makes it the player's menu.
	 * Client (the extra data, pos, really written and read back): builds the client menu from it with the local
	 * player's inventory and opens the screen registered for the menu type.
	 */
	public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
		if (player.containerMenu != null)
			player.containerMenu.m_6877_(player);
		containerCounter = containerCounter % 100 + 1;
		int id = containerCounter;
		FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
		extraData.m_130064_(pos);
		AbstractContainerMenu menu = containerSupplier.m_7208_(id, player.getInventory(), player);
		if (menu == null)
			return;
		player.containerMenu = menu;
		MenuType<?> type = menu.menuType();
		Component title = containerSupplier.m_5446_();
		Network.toClient(player, () -> {
			Player local = Network.clientPlayer();
			AbstractContainerMenu clientMenu = type.create(id, local.getInventory(), extraData);
			Screen screen = MenuScreens.create(type, clientMenu, local.getInventory(), title);
			if (screen != null)
				Minecraft.m_91087_().m_91152_(screen);
		});
	}
}
