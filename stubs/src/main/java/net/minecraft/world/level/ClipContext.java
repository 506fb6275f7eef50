// Stand-in for Minecraft's ClipContext: a ray (from, to) and what it stops at.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
	private final Vec3 from;
	private final Vec3 to;
	private final Block block;
	private final Fluid fluid;
	@Nullable
	private final Entity entity;

	public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, @Nullable Entity entity) {
		this.from = from;
		this.to = to;
		this.block = block;
		this.fluid = fluid;
		this.entity = entity;
	}

	/** getFrom */
	public Vec3 m_45702_() {
		return from;
	}

	/** getTo */
	public Vec3 m_45693_() {
		return to;
	}

	/** Stand-in: the entity the ray belongs to. */
	@Nullable
	public Entity standinEntity() {
		return entity;
	}

	/** Stand-in: whether the ray stops at this block (full-cube shapes). */
	public boolean standinStopsAt(BlockState state) {
		if (state.m_60795_())
			return false;
		return switch (block) {
		case COLLIDER -> state.standinHasCollision();
		case OUTLINE, VISUAL, FALLOFF -> !state.m_278721_();
		};
	}

	/** Stand-in: whether the ray stops at this fluid. */
	public boolean standinStopsAt(FluidState state) {
		if (state.m_76178_())
			return false;
		return switch (fluid) {
		case NONE -> false;
		case SOURCE_ONLY -> state.m_76170_();
		case ANY -> true;
		case WATER -> state.m_76152_().standinIsWater();
		};
	}

	public enum Block {
		COLLIDER, OUTLINE, VISUAL, FALLOFF
	}

	public enum Fluid {
		NONE, SOURCE_ONLY, ANY, WATER
	}
}
