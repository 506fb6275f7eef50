package com.dorrenia.spirit.manipulation.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The block of the Smallpox assimilation domain. Unbreakable, like the other domain blocks.
 */
public class SmallpoxAssimilationBlock extends Block {
	public SmallpoxAssimilationBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(-1, 3600000));
	}
}
