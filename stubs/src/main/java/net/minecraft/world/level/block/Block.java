// Stand-in for Minecraft's Block: a block kind with its default state.
package net.minecraft.world.level.block;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
	private final BlockState defaultState;
	private String descriptionId;

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		this.defaultState = new BlockState(this);
	}

	/** defaultBlockState */
	public final BlockState m_49966_() {
		return defaultState;
	}

	/** byItem */
	public static Block m_49814_(Item item) {
		return item instanceof net.minecraft.world.item.BlockItem bi ? bi.m_40614_() : Blocks.f_50016_;
	}

	@Override
	public Item m_5456_() {
		return Item.m_41439_(this);
	}

	/** getDescriptionId */
	public String m_7705_() {
		if (descriptionId == null) {
			ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
			descriptionId = id == null ? "block.unregistered" : "block." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
		}
		return descriptionId;
	}

	/** getName */
	public Component m_49954_() {
		return Component.m_237115_(m_7705_());
	}

	@Override
	public String toString() {
		ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
		return "Block{" + (id == null ? "unregistered" : id) + "}";
	}
}
