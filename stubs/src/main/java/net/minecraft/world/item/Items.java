// Stand-in for Minecraft's Items: AIR plus the block items of the stand-in's vanilla blocks (see standinBootstrap).
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class Items {
	/** AIR */
	public static final Item f_41852_ = new AirItem(Blocks.f_50016_, new Item.Properties());

	private static Map<String, Item> all;

	private Items() {
	}

	/** Stand-in: id path -> item for every vanilla item the stand-in knows (AIR, the blocks' items, a few plain items). */
	public static synchronized Map<String, Item> standinAll() {
		if (all != null)
			return all;
		all = new LinkedHashMap<>();
		all.put("air", f_41852_);
		for (Map.Entry<String, Block> e : Blocks.standinAll().entrySet()) {
			Block b = e.getValue();
			if (b == Blocks.f_50016_ || b == Blocks.f_50626_ || b == Blocks.f_50627_ || b == Blocks.f_49990_ || b == Blocks.f_49991_)
				continue;
			Item i = Item.f_41373_.get(b);
			all.put(e.getKey(), i != null ? i : new BlockItem(b, new Item.Properties()));
		}
		for (String plain : new String[] { "stick", "diamond", "iron_ingot", "gold_ingot", "emerald", "bone", "string", "paper", "book", "ender_pearl" })
			all.computeIfAbsent(plain, k -> new Item(new Item.Properties()));
		return all;
	}

	/** The air item: the item of empty stacks. */
	static final class AirItem extends BlockItem {
		AirItem(Block block, Item.Properties p) {
			super(block, p);
		}
	}
}
