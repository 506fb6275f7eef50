// Stand-in for Minecraft's BlockGetter: block lookups and ray tracing over blocks.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter extends LevelHeightAccessor {
	/** getBlockEntity */
	@Nullable
	BlockEntity m_7702_(BlockPos pos);

	/** getBlockState */
	BlockState m_8055_(BlockPos pos);

	/** getFluidState */
	default FluidState m_6425_(BlockPos pos) {
		return m_8055_(pos).m_60819_();
	}

	/** clip: the first block along the ray the context stops at (full-cube shapes), else a miss at the ray's end. */
	default BlockHitResult m_45547_(ClipContext ctx) {
		Vec3 from = ctx.m_45702_(), to = ctx.m_45693_();
		double dx = to.f_82479_ - from.f_82479_, dy = to.f_82480_ - from.f_82480_, dz = to.f_82481_ - from.f_82481_;
		if (dx == 0 && dy == 0 && dz == 0)
			return new BlockHitResult(true, BlockPos.m_274446_(to));
		int x = Mth.m_14107_(from.f_82479_), y = Mth.m_14107_(from.f_82480_), z = Mth.m_14107_(from.f_82481_);
		int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
		double tdx = sx == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dx);
		double tdy = sy == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dy);
		double tdz = sz == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dz);
		double tx = sx > 0 ? (x + 1 - from.f_82479_) * tdx : sx < 0 ? (from.f_82479_ - x) * tdx : Double.MAX_VALUE;
		double ty = sy > 0 ? (y + 1 - from.f_82480_) * tdy : sy < 0 ? (from.f_82480_ - y) * tdy : Double.MAX_VALUE;
		double tz = sz > 0 ? (z + 1 - from.f_82481_) * tdz : sz < 0 ? (from.f_82481_ - z) * tdz : Double.MAX_VALUE;
		for (double t = 0; t <= 1.0;) {
			BlockPos pos = new BlockPos(x, y, z);
			// Every non-air block the context stops at counts as a whole cube here, whereas
			// Minecraft clips the ray against the block's own collision or outline shape and can
			// also hit fluids.
			if (ctx.standinStopsAt(m_8055_(pos)))
				return new BlockHitResult(false, pos);
			if (tx <= ty && tx <= tz) {
				t = tx;
				x += sx;
				tx += tdx;
			} else if (ty <= tz) {
				t = ty;
				y += sy;
				ty += tdy;
			} else {
				t = tz;
				z += sz;
				tz += tdz;
			}
		}
		return new BlockHitResult(true, BlockPos.m_274446_(to));
	}
}
