// Stand-in for Minecraft's Items: AIR plus the block items of the stand-in's vanilla blocks.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class Items {
	/** AIR */
	public static final Item f_41852_ = new BlockItem(Blocks.f_50016_, new Item.Properties());

	private static Map<String, Item> all;

	private Items() {
	}

	/** Stand-in: id path -> item for every vanilla item the stand-in knows (AIR and the solid blocks' items). */
	public static synchronized Map<String, Item> standinAll() {
		if (all != null)
			return all;
		all = new LinkedHashMap<>();
		all.put("air", f_41852_);
		for (Map.Entry<String, Block> e : Blocks.standinAll().entrySet()) {
			Block b = e.getValue();
			if (b != Blocks.f_50016_ && b != Blocks.f_50626_ && b != Blocks.f_50627_ && b != Blocks.f_49990_ && b != Blocks.f_49991_)
				all.put(e.getKey(), new BlockItem(b, new Item.Properties()));
		}
		return all;
	}
}
