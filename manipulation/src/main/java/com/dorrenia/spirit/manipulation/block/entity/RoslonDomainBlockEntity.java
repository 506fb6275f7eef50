/*
 * Block entity that only binds itself to the ROSLON_DOMAIN type from the registry at the given
 * position and state; it adds no fields or behaviour.
 */
package com.dorrenia.spirit.manipulation.block.entity;

import com.dorrenia.spirit.manipulation.registry.CursedSpiritManipulationBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class RoslonDomainBlockEntity extends BlockEntity {
	public RoslonDomainBlockEntity(BlockPos position, BlockState state) {
		super(CursedSpiritManipulationBlockEntities.ROSLON_DOMAIN.get(), position, state);
	}
}
