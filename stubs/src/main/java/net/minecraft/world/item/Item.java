// Stand-in for Minecraft's Item: an item kind (stack size, use behaviour).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
	/** BY_BLOCK */
	public static final Map<Block, Item> f_41373_ = new HashMap<>();
	private final int maxStackSize;

	public Item(Properties p) {
		this.maxStackSize = p.maxStackSize;
	}

	/** byBlock */
	public static Item m_41439_(Block block) {
		Item i = f_41373_.get(block);
		return i == null ? Items.f_41852_ : i;
	}

	@Override
	public Item m_5456_() {
		return this;
	}

	/** use: right-click with the item; by default nothing happens */
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		// Unlike the game's use, food is not eaten here, so every item passes.
		return InteractionResultHolder.m_19098_(player.m_21120_(hand));
	}

	/** interactLivingEntity */
	public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	/** inventoryTick */
	public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
	}

	/** getMaxStackSize */
	public int m_41459_() {
		return maxStackSize;
	}

	@Override
	public String toString() {
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
		return id == null ? "unregistered_item" : id.m_135815_();
	}

	/**
	 * Only the stack limit is kept, while the game's properties also carry durability, food,
	 * rarity and more.
	 */
	public static class Properties {
		int maxStackSize = 64;

		/** stacksTo */
		public Properties m_41487_(int n) {
			this.maxStackSize = n;
			return this;
		}
	}
}
