// Stand-in for Minecraft's Explosion: hurts and pushes entities within twice its radius (less when blocks
// shield them) and, when it destroys blocks, the blocks its force overcomes.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Explosion {
	private final Level level;
	@Nullable
	private final Entity source;
	private final double x, y, z;
	private final float radius;
	private final boolean destroyBlocks;
	private final List<BlockPos> toBlow = new ArrayList<>();

	public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, boolean destroyBlocks) {
		this.level = level;
		this.source = source;
		this.x = x;
		this.y = y;
		this.z = z;
		this.radius = radius;
		this.destroyBlocks = destroyBlocks;
	}

	/** explode: works out the blocks to destroy, then hurts and pushes entities */
	public void m_46061_() {
		// Each block in the cube gets its own random force and is judged alone, whereas Minecraft
		// casts rays from the centre and lets the resistance of blocks along each ray use up that
		// ray's force.
		if (destroyBlocks) {
			int r = Mth.m_14165_(radius) + 1;
			int cx = Mth.m_14107_(x), cy = Mth.m_14107_(y), cz = Mth.m_14107_(z);
			for (int i = -r; i <= r; i++)
				for (int j = -r; j <= r; j++)
					for (int k = -r; k <= r; k++) {
						BlockPos p = new BlockPos(cx + i, cy + j, cz + k);
						BlockState s = level.m_8055_(p);
						if (s.m_60795_() && s.m_60819_().m_76178_())
							continue;
						double d = Math.sqrt(p.m_123331_(BlockPos.m_274561_(x, y, z)));
						float force = radius * (0.7F + level.m_213780_().m_188501_() * 0.6F);
						float resistance = Math.max(s.m_60734_().m_7325_(), s.m_60819_().m_76178_() ? 0 : 100.0F);
						if (force - d * 0.75 - (resistance + 0.3F) * 0.3F > 0)
							toBlow.add(p);
					}
		}
		float diameter = radius * 2.0F;
		AABB box = new AABB(x - diameter - 1, y - diameter - 1, z - diameter - 1, x + diameter + 1, y + diameter + 1, z + diameter + 1);
		Vec3 center = new Vec3(x, y, z);
		DamageSource dmg = new DamageSource(DamageTypes.standinRegistry().m_246971_(DamageTypes.EXPLOSION), source, source);
		for (Entity e : level.m_45933_(source, box)) {
			double dist = Math.sqrt(e.m_20238_(center)) / diameter;
			if (dist > 1.0)
				continue;
			double ex = e.m_20185_() - x, ey = (e instanceof LivingEntity ? e.m_20188_() : e.m_20186_()) - y, ez = e.m_20189_() - z;
			double len = Math.sqrt(ex * ex + ey * ey + ez * ez);
			if (len == 0)
				continue;
			ex /= len;
			ey /= len;
			ez /= len;
			double impact = (1.0 - dist) * m_46064_(center, e);
			e.m_6469_(dmg, (float) ((int) ((impact * impact + impact) / 2.0 * 7.0 * diameter + 1.0)));
			double knock = impact;
			if (e instanceof LivingEntity le && le.m_21204_().m_22171_(Attributes.f_22278_))
				knock *= 1.0 - le.m_21133_(Attributes.f_22278_);
			e.m_20256_(e.m_20184_().m_82520_(ex * knock, ey * knock, ez * knock));
		}
	}

	/** getSeenPercent: the share of sample points of the entity's box that the centre can see */
	private static float m_46064_(Vec3 center, Entity e) {
		AABB b = e.m_20191_();
		int seen = 0, total = 0;
		// Only a 3×3×3 grid of points at the box's corners, edge midpoints and centre is sampled;
		// Minecraft spaces its sample points by the box's size.
		for (double fx = 0; fx <= 1.0; fx += 0.5)
			for (double fy = 0; fy <= 1.0; fy += 0.5)
				for (double fz = 0; fz <= 1.0; fz += 0.5) {
					Vec3 p = new Vec3(Mth.m_14139_(fx, b.f_82288_, b.f_82291_), Mth.m_14139_(fy, b.f_82289_, b.f_82292_), Mth.m_14139_(fz, b.f_82290_, b.f_82293_));
					if (e.m_9236_().m_45547_(new ClipContext(p, center, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, e)).m_6662_() == HitResult.Type.MISS)
						++seen;
					++total;
				}
		return (float) seen / total;
	}

	/** finalizeExplosion: destroys the chosen blocks (no drops) */
	public void m_46075_(boolean spawnParticles) {
		// spawnParticles is ignored and nothing drops; Minecraft's finalizeExplosion also shows
		// particles, drops the blocks' loot and can start fires.
		for (BlockPos p : toBlow) {
			if (!level.m_8055_(p).m_60795_() || !level.m_8055_(p).m_60819_().m_76178_())
				level.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
		}
	}
}
