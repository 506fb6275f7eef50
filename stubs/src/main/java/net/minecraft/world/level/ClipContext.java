// Stand-in for Minecraft's ClipContext: a ray (from, to) and what blocks it stops at (fluids are not hit).
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
	private final Vec3 from;
	private final Vec3 to;
	private final Block block;

	public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, @Nullable Entity entity) {
		this.from = from;
		this.to = to;
		this.block = block;
	}

	/** getFrom */
	public Vec3 m_45702_() {
		return from;
	}

	/** getTo */
	public Vec3 m_45693_() {
		return to;
	}

	/** Stand-in: whether the ray stops at this block (full-cube shapes). */
	public boolean standinStopsAt(BlockState state) {
		if (state.m_60795_())
			return false;
		return block == Block.COLLIDER ? state.standinHasCollision() : !state.m_278721_();
	}

	public enum Block {
		COLLIDER, VISUAL
	}

	public enum Fluid {
		NONE
	}
}
