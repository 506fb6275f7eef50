// Stand-in for Minecraft's Blocks: the vanilla blocks the stand-in knows, with their real hardness/resistance.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
	private static final Map<String, Block> ALL = new LinkedHashMap<>();
	/** AIR */
	public static final Block f_50016_ = reg("air", new AirBlock(Properties.m_284310_().m_60910_().m_60996_().m_280574_()));
	/** STONE */
	public static final Block f_50069_ = reg("stone", new Block(Properties.m_284310_().m_60999_().m_60913_(1.5F, 6.0F)));
	/** GRASS_BLOCK */
	public static final Block f_50440_ = reg("grass_block", new Block(Properties.m_284310_().m_60978_(0.6F)));
	/** DIRT */
	public static final Block f_50493_ = reg("dirt", new Block(Properties.m_284310_().m_60978_(0.5F)));
	/** COBBLESTONE */
	public static final Block f_50652_ = reg("cobblestone", new Block(Properties.m_284310_().m_60999_().m_60913_(2.0F, 6.0F)));
	/** OAK_PLANKS */
	public static final Block f_50705_ = reg("oak_planks", new Block(Properties.m_284310_().m_60913_(2.0F, 3.0F)));
	/** BEDROCK */
	public static final Block f_50752_ = reg("bedrock", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F)));
	/** WATER */
	public static final Block f_49990_ = reg("water", new LiquidBlock(Fluids.f_76193_, Properties.m_284310_().m_60910_().m_60978_(100.0F).m_280170_().m_280574_()));
	/** LAVA */
	public static final Block f_49991_ = reg("lava", new LiquidBlock(Fluids.f_76195_, Properties.m_284310_().m_60910_().m_60978_(100.0F).m_280170_().m_280574_().m_60953_(s -> 15)));
	/** SAND */
	public static final Block f_49992_ = reg("sand", new Block(Properties.m_284310_().m_60978_(0.5F)));
	/** GRAVEL */
	public static final Block f_49994_ = reg("gravel", new Block(Properties.m_284310_().m_60978_(0.6F)));
	/** OAK_LOG */
	public static final Block f_49999_ = reg("oak_log", new Block(Properties.m_284310_().m_60978_(2.0F)));
	/** GLASS */
	public static final Block f_50058_ = reg("glass", new Block(Properties.m_284310_().m_60978_(0.3F).m_60955_()));
	/** OBSIDIAN */
	public static final Block f_50080_ = reg("obsidian", new Block(Properties.m_284310_().m_60999_().m_60913_(50.0F, 1200.0F)));
	/** BARRIER */
	public static final Block f_50375_ = reg("barrier", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.8F).m_60955_()));
	/** VOID_AIR */
	public static final Block f_50626_ = reg("void_air", new AirBlock(Properties.m_284310_().m_60910_().m_60996_().m_280574_()));
	/** CAVE_AIR */
	public static final Block f_50627_ = reg("cave_air", new AirBlock(Properties.m_284310_().m_60910_().m_60996_().m_280574_()));

	private Blocks() {
	}

	private static Block reg(String name, Block b) {
		ALL.put(name, b);
		return b;
	}

	/** Stand-in: id path -> block, for registration into ForgeRegistries.BLOCKS. */
	public static Map<String, Block> standinAll() {
		return ALL;
	}
}
