// Stand-in for Minecraft's BlockEntity: per-block data at a position (with Forge's capabilities).
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class BlockEntity extends CapabilityProvider<BlockEntity> {
	private final BlockEntityType<?> type;
	private final BlockPos pos;
	@Nullable
	private Level level;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(BlockEntity.class);
		this.type = type;
		this.pos = pos;
		this.gatherCapabilities();
	}

	/** getType */
	public BlockEntityType<?> m_58903_() {
		return type;
	}

	/** getBlockPos */
	public BlockPos m_58899_() {
		return pos;
	}

	/** getLevel */
	@Nullable
	public Level m_58904_() {
		return level;
	}

	/** setLevel */
	public void m_142339_(Level level) {
		this.level = level;
	}

	/** setRemoved */
	public void m_7651_() {
		// This only invalidates capabilities, whereas Minecraft's setRemoved also marks the block
		// entity removed. That flag is not kept here.
		this.invalidateCaps();
	}
}
