// Stand-in for Minecraft's BlockState: a block's state (the stand-in has one state per block).
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public class BlockState extends BlockBehaviour.BlockStateBase {
	public BlockState(Block owner) {
		super(owner);
	}

	@Override
	public String toString() {
		return m_60734_().toString();
	}
}
