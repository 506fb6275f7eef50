// Stand-in for Forge's NetworkHooks: opening a menu on the server and its screen on the client, and entity spawn packets.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.util.FakePlayer;
import standin.Network;

public class NetworkHooks {
	private static int containerCounter;

	/** The packet a mod entity's getAddEntityPacket returns. */
	public static final class SpawnPacket implements Packet<ClientGamePacketListener> {
		public final PlayMessages.SpawnEntity message;

		SpawnPacket(PlayMessages.SpawnEntity message) {
			this.message = message;
		}
	}

	public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
		return new SpawnPacket(new PlayMessages.SpawnEntity(entity));
	}

	public static void openScreen(ServerPlayer player, MenuProvider containerSupplier) {
		openScreen(player, containerSupplier, buf -> {
		});
	}

	public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
		openScreen(player, containerSupplier, buf -> buf.m_130064_(pos));
	}

	/**
	 * Server: closes the open menu, builds the new one with the next container id and sets it as the player's menu.
	 * Client (the extra data really written and read back): builds the client menu from the buffer with the local
	 * player's inventory, sets it as that player's menu and opens the screen registered for the menu type.
	 */
	public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
		if (player.m_9236_() != null && player.m_9236_().m_5776_())
			return;
		if (player.containerMenu != null)
			player.containerMenu.m_6877_(player);
		containerCounter = containerCounter % 100 + 1;
		int id = containerCounter;
		FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
		extraDataWriter.accept(extraData);
		extraData.readerIndex(0);
		byte[] bytes = new byte[extraData.readableBytes()];
		extraData.readBytes(bytes);
		if (bytes.length > 32600)
			throw new IllegalArgumentException("Invalid PacketBuffer for openGui, found " + bytes.length + " bytes");
		AbstractContainerMenu menu = containerSupplier.m_7208_(id, player.getInventory(), player);
		if (menu == null)
			return;
		MenuType<?> type = menu.menuType();
		Component title = containerSupplier.m_5446_();
		player.containerMenu = menu;
		if (player instanceof FakePlayer || type == null)
			return;
		Network.toClient(player, () -> openOnClient(type, id, title, bytes));
	}

	private static void openOnClient(MenuType<?> type, int id, Component title, byte[] extra) {
		Player local = Network.clientPlayer();
		if (local == null)
			return;
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.wrappedBuffer(extra));
		AbstractContainerMenu clientMenu = type.create(id, local.getInventory(), buf);
		local.containerMenu = clientMenu;
		Screen screen = MenuScreens.create(type, clientMenu, local.getInventory(), title);
		if (screen != null)
			Minecraft.m_91087_().m_91152_(screen);
	}
}
