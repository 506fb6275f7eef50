package com.dorrenia.spirit.manipulation.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A plain domain block. A hardness of -1 makes it unbreakable, as a domain wall should be.
 */
public class DummyDomainBlockBlock extends Block {
	public DummyDomainBlockBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(-1, 3600000));
	}
}
