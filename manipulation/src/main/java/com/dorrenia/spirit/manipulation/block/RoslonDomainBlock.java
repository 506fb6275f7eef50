package com.dorrenia.spirit.manipulation.block;

import com.dorrenia.spirit.manipulation.block.entity.RoslonDomainBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The Roslon domain block. It holds a RoslonDomainBlockEntity, which RoslonDomainBlockRenderer
 * draws; noOcclusion keeps the blocks behind it visible.
 */
public class RoslonDomainBlock extends Block implements EntityBlock {
	public RoslonDomainBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(-1, 3600000).m_60955_());
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new RoslonDomainBlockEntity(pos, state);
	}
}
