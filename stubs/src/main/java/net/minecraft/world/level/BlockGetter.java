// Stand-in for Minecraft's BlockGetter: block lookups and ray tracing over blocks.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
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

	/** getLightEmission */
	default int m_7146_(BlockPos pos) {
		return m_8055_(pos).m_60791_();
	}

	/**
	 * clip: walks the blocks along the ray and returns the first the context stops at (block
	 * shapes are full cubes), or a miss at the ray's end.
	 */
	default BlockHitResult m_45547_(ClipContext ctx) {
		Vec3 from = ctx.m_45702_(), to = ctx.m_45693_();
		double dx = to.f_82479_ - from.f_82479_, dy = to.f_82480_ - from.f_82480_, dz = to.f_82481_ - from.f_82481_;
		Direction missDir = Direction.m_122372_(dx, dy, dz);
		if (dx == 0 && dy == 0 && dz == 0)
			return BlockHitResult.m_82426_(to, missDir.m_122424_(), BlockPos.m_274446_(to));
		int x = Mth.m_14107_(from.f_82479_), y = Mth.m_14107_(from.f_82480_), z = Mth.m_14107_(from.f_82481_);
		BlockPos start = new BlockPos(x, y, z);
		BlockState s0 = m_8055_(start);
		if (ctx.standinStopsAt(s0) || ctx.standinStopsAt(s0.m_60819_()))
			return new BlockHitResult(from, missDir.m_122424_(), start, true);
		int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
		double tdx = sx == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dx);
		double tdy = sy == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dy);
		double tdz = sz == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dz);
		double tx = sx > 0 ? (x + 1 - from.f_82479_) * tdx : sx < 0 ? (from.f_82479_ - x) * tdx : Double.MAX_VALUE;
		double ty = sy > 0 ? (y + 1 - from.f_82480_) * tdy : sy < 0 ? (from.f_82480_ - y) * tdy : Double.MAX_VALUE;
		double tz = sz > 0 ? (z + 1 - from.f_82481_) * tdz : sz < 0 ? (from.f_82481_ - z) * tdz : Double.MAX_VALUE;
		while (true) {
			double t;
			Direction face;
			if (tx <= ty && tx <= tz) {
				t = tx;
				x += sx;
				tx += tdx;
				face = sx > 0 ? Direction.WEST : Direction.EAST;
			} else if (ty <= tz) {
				t = ty;
				y += sy;
				ty += tdy;
				face = sy > 0 ? Direction.DOWN : Direction.UP;
			} else {
				t = tz;
				z += sz;
				tz += tdz;
				face = sz > 0 ? Direction.NORTH : Direction.SOUTH;
			}
			if (t > 1.0)
				break;
			BlockPos pos = new BlockPos(x, y, z);
			BlockState s = m_8055_(pos);
			if (ctx.standinStopsAt(s) || ctx.standinStopsAt(s.m_60819_())) {
				Vec3 hit = new AABB(pos).m_82371_(from, to).orElse(new Vec3(from.f_82479_ + dx * t, from.f_82480_ + dy * t, from.f_82481_ + dz * t));
				return new BlockHitResult(hit, face, pos, false);
			}
		}
		return BlockHitResult.m_82426_(to, missDir.m_122424_(), BlockPos.m_274446_(to));
	}
}
