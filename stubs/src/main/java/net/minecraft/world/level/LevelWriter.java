// Stand-in for Minecraft's LevelWriter: block changes and entity adding.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelWriter {
	/** setBlock(pos, state, flags) */
	boolean m_7731_(BlockPos pos, BlockState state, int flags);

	/** destroyBlock(pos, drop) */
	boolean m_46961_(BlockPos pos, boolean drop);

	/** addFreshEntity */
	boolean m_7967_(Entity entity);
}
