// Stand-in for Minecraft's BlockHitResult: a ray trace that hit (or missed) a block.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
	private final boolean miss;
	private final BlockPos blockPos;

	public BlockHitResult(boolean miss, BlockPos pos) {
		this.miss = miss;
		this.blockPos = pos;
	}

	/** getBlockPos */
	public BlockPos m_82425_() {
		return blockPos;
	}

	@Override
	public Type m_6662_() {
		return miss ? Type.MISS : Type.BLOCK;
	}
}
