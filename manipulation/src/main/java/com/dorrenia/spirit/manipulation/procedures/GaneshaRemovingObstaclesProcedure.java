/*
 * When the world's WorldDestruction map variable is on, this clears blocks around a position and
 * entity. Then, if the entity is a Mob whose m_5448_() is non-null, a 5% roll starts one of two
 * equally likely area attacks on entities within 5 of the position. Both attacks set the entity's
 * IsAttacking tag and queue work that clears it later. One applies a mob effect to targets; the
 * other pushes them.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.CursedSpiritManipulationMod;
import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class GaneshaRemovingObstaclesProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (CursedSpiritManipulationModVariables.MapVariables.get(world).WorldDestruction) {
			{
				// The horizontal radius 2 gives a 5-wide square, and the vertical radius 1 gives
				// three layers from y-1 to y+1.
				int _horizontalRadius = 2;
				int _verticalRadius = 1;
				// Clears fluids in a 5x3x5 box around the entity, and other blocks (except a few protected ones) at or above its feet
				for (int _y = -_verticalRadius; _y <= _verticalRadius; _y++) {
					for (int _x = -_horizontalRadius; _x <= _horizontalRadius; _x++) {
						for (int _z = -_horizontalRadius; _z <= _horizontalRadius; _z++) {
							if (!world.m_5776_()) {
								// The int cast truncates toward zero, so x + _x = -1.7 addresses
								// column -1.
								BlockPos _bp = new BlockPos((int) (x + _x), (int) (y + _y), (int) (z + _z));
								BlockState _bs = world.m_8055_(_bp);
								if (!_bs.m_60819_().m_76178_()) {
									world.m_7731_(_bp, Blocks.f_50016_.m_49966_(), 3);
								}
								// The y + _y >= y test limits this removal to the two layers _y =
								// 0 and _y = 1, which is 50 positions. The four listed block types
								// are never replaced.
								if (world.m_8055_(BlockPos.m_274561_(x + _x, y + _y, z + _z)).m_60734_() != Blocks.f_50016_
										&& world.m_8055_(BlockPos.m_274561_(x + _x, y + _y, z + _z)).m_60734_() != Blocks.f_50626_
										&& world.m_8055_(BlockPos.m_274561_(x + _x, y + _y, z + _z)).m_60734_() != Blocks.f_50627_
										&& world.m_8055_(BlockPos.m_274561_(x + _x, y + _y, z + _z)).m_60734_() != Blocks.f_50752_ && y + _y >= y) {
									world.m_7731_(BlockPos.m_274561_(x + _x, y + _y, z + _z), Blocks.f_50016_.m_49966_(), 3);
								}
							}
						}
					}
				}
			}
		}
		// Each branch below runs on 2.5% of calls that pass the target check (0.05 × 0.5).
		if (((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) && (Math.random() < 0.05)) {
			if (Math.random() < 0.5) {
				// Only this branch skips when IsAttacking is already true; the else branch sets it
				// unconditionally.
				if (!entity.getPersistentData().m_128471_("IsAttacking")) {
					entity.getPersistentData().m_128379_("IsAttacking", true);
					CursedSpiritManipulationMod.queueServerWork(140, () -> {
						entity.getPersistentData().m_128379_("IsAttacking", false);
					});
					{
						Vec3 _center = new Vec3(x, y, z);
						// The box is the single point inflated by 5 on every side, an 11-wide
						// cube. Entities are sorted nearest first by m_20238_ to the center.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5), e -> true).stream()
								.sorted(Comparator.comparingDouble(_n -> _n.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entity != entityiterator) {
								// A target passes if this entity has no SummonerUUID or the target
								// carries a different SummonerUUID. This spares other entities
								// summoned by the same summoner.
								if (entity.getPersistentData().m_128461_("SummonerUUID").equals("")
										|| (!entity.getPersistentData().m_128461_("SummonerUUID").equals("") && !entity.getPersistentData().m_128461_("SummonerUUID")
												.equals(entityiterator.getPersistentData().m_128461_("SummonerUUID")))) {
									// This also spares the summoner itself, whose m_20149_()
									// string matches SummonerUUID.
									if (!entity.getPersistentData().m_128461_("SummonerUUID").equals(entityiterator.m_20149_())) {
										if (entityiterator instanceof LivingEntity _livEnt) {
											if (!_livEnt.m_9236_().m_5776_())
												_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 100, 10, (false), (false)));
										}
									}
								}
							}
						}
					}
				}
			} else {
				entity.getPersistentData().m_128379_("IsAttacking", true);
				CursedSpiritManipulationMod.queueServerWork(40, () -> {
					entity.getPersistentData().m_128379_("IsAttacking", false);
				});
				{
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_n -> _n.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entity != entityiterator) {
							// With the middle clause, a target is skipped only when SummonerUUID
							// is non-empty, equals the target's m_20149_(), and equals the
							// target's own SummonerUUID tag. Fellow summons are therefore pushed
							// here.
							if (entity.getPersistentData().m_128461_("SummonerUUID").equals("") || !entity.getPersistentData().m_128461_("SummonerUUID").equals(entityiterator.m_20149_())
									|| (!entity.getPersistentData().m_128461_("SummonerUUID").equals("") && !entity.getPersistentData().m_128461_("SummonerUUID")
											.equals(entityiterator.getPersistentData().m_128461_("SummonerUUID")))) {
								// Pushes the target along the f_82479_ and f_82481_ components of
								// entity.m_20154_() times 3, with 0.5 vertical. For components
								// (0.6, 0.8), the push is (1.8, 0.5, 2.4).
								entityiterator.m_5997_((entity.m_20154_().f_82479_ * (3)), (0.5), entity.m_20154_().f_82481_ * (3));
							}
						}
					}
				}
			}
		}
	}
}
