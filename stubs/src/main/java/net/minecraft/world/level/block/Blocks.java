// Stand-in for Minecraft's Blocks: the vanilla blocks the stand-in knows, with their real hardness/resistance.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
	/**
	 * Only these seven vanilla blocks exist here, unlike Minecraft's full set. The map keeps their
	 * names for registration.
	 */
	private static final Map<String, Block> ALL = new LinkedHashMap<>();
	/** AIR */
	public static final Block f_50016_ = reg("air", new Block(Properties.m_284310_().m_60910_().m_60996_()));
	/** STONE */
	public static final Block f_50069_ = reg("stone", new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F)));
	/** BEDROCK */
	public static final Block f_50752_ = reg("bedrock", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F)));
	/** WATER */
	public static final Block f_49990_ = reg("water", new LiquidBlock(Fluids.f_76193_, Properties.m_284310_().m_60910_().m_60913_(100.0F, 100.0F).m_280170_()));
	/** LAVA */
	public static final Block f_49991_ = reg("lava", new LiquidBlock(Fluids.f_76195_, Properties.m_284310_().m_60910_().m_60913_(100.0F, 100.0F).m_280170_()));
	/** VOID_AIR */
	public static final Block f_50626_ = reg("void_air", new Block(Properties.m_284310_().m_60910_().m_60996_()));
	/** CAVE_AIR */
	public static final Block f_50627_ = reg("cave_air", new Block(Properties.m_284310_().m_60910_().m_60996_()));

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
