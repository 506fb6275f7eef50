/*
 * Runs once per call for a rainbow dragon and drives it from persistent NBT data. When the
 * m_20160_ check holds, it steers from its first passenger's forward input and the
 * IsAscending/IsDescending flags. While that passenger's Dashing flag is set, it dashes. Without a
 * passenger, a mob with a target dashes on a 1% roll. A dash damages nearby entities outside the
 * summoner's group and, if the world-wide WorldDestruction variable is on, drains fluids and
 * blasts blocks around (x, y, z). Keys shared with the rest of the code are SummonerUUID,
 * DashAnimation and AnimationTimer.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.entity.RainbowDragonEntity;
import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class RainbowDragonOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			// These locals start at zero on every call; only values written to persistent data
			// carry over between ticks.
			double AscDscSpeed = 0;
			double DriveX = 0;
			double DriveZ = 0;
			if (entity.m_20160_()) {
				// ForwardInput is refreshed only when the first passenger is a LivingEntity;
				// otherwise the value stored on an earlier tick is reused below.
				if (entity.m_146895_() instanceof LivingEntity _ent)
					entity.getPersistentData().m_128347_("ForwardInput", _ent.f_20902_);
				AscDscSpeed = 0;
				entity.getPersistentData().m_128347_("AscDscSpeed", 0);
				if (entity.getPersistentData().m_128471_("IsAscending")) {
					// The stored AscDscSpeed is reset to 0 each tick and written while a flag is
					// set. The dash velocity below reads this stored value.
					entity.getPersistentData().m_128347_("AscDscSpeed", 0.5);
					AscDscSpeed = 0.5;
				}
				// Descending is checked after ascending, so if both flags are set the speed ends
				// at -0.5.
				if (entity.getPersistentData().m_128471_("IsDescending")) {
					entity.getPersistentData().m_128347_("AscDscSpeed", -0.5);
					AscDscSpeed = -0.5;
				}
				// Horizontal drive is the passenger's look vector scaled by ForwardInput and 1.5,
				// e.g. look x 0.6 with ForwardInput 1 gives DriveX 0.9; ForwardInput 0 leaves only
				// vertical motion.
				DriveX = entity.m_146895_().m_20154_().f_82479_ * entity.getPersistentData().m_128459_("ForwardInput") * 1.5;
				DriveZ = entity.m_146895_().m_20154_().f_82481_ * entity.getPersistentData().m_128459_("ForwardInput") * 1.5;
				// This steering velocity is replaced by the dash velocity below whenever the
				// passenger is dashing.
				entity.m_20256_(new Vec3(DriveX, AscDscSpeed, DriveZ));
				if (entity.m_146895_().getPersistentData().m_128471_("Dashing")) {
					// DashAnimation acts as a latch so the dash animation starts once per dash; it
					// is cleared in the else branch once Dashing turns off.
					if (!entity.getPersistentData().m_128471_("DashAnimation")) {
						if (entity instanceof RainbowDragonEntity animatable)
							animatable.setAnimation("Dashattack");
						entity.getPersistentData().m_128379_("DashAnimation", true);
					}
					// Dash speed is the dragon's own horizontal look times 2.5 (look x 0.6 gives
					// 1.5), while the vertical part keeps the stored AscDscSpeed so climbing or
					// descending continues mid-dash.
					entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ * 2.5, entity.getPersistentData().m_128459_("AscDscSpeed"), entity.m_20154_().f_82481_ * 2.5));
					{
						final Vec3 _center = new Vec3(x, y, z);
						// The zero-size box at (x, y, z) grows by 2 each way into a 4-block cube;
						// hits are applied nearest first by squared distance.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							// The dragon itself and the entity whose UUID matches its SummonerUUID
							// are never hit.
							if (!(entityiterator == entity) && !entity.getPersistentData().m_128461_("SummonerUUID").equals(entityiterator.m_20149_())) {
								// Entities owned by another summoner are hit here and unowned ones
								// in the next branch; those sharing the dragon's SummonerUUID
								// match neither branch and are spared.
								if (!entityiterator.getPersistentData().m_128461_("SummonerUUID").equals("") && !entityiterator.getPersistentData().m_128461_("SummonerUUID").equals(entity.getPersistentData().m_128461_("SummonerUUID"))) {
									entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), 10);
									// Each hit deals 10 damage and pushes along the dragon's
									// horizontal facing with no vertical part.
									entityiterator.m_5997_(entity.m_20154_().f_82479_, 0, entity.m_20154_().f_82481_);
								} else if (entityiterator.getPersistentData().m_128461_("SummonerUUID").equals("")) {
									entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), 10);
									entityiterator.m_5997_(entity.m_20154_().f_82479_, 0, entity.m_20154_().f_82481_);
								}
							}
						}
					}
					// WorldDestruction is read from the world-wide map variables on every dash
					// tick; when it is off, no blocks change.
					if (CursedSpiritManipulationModVariables.MapVariables.get(world).WorldDestruction) {
						{
							int _radius = 2;
							int _radiusY = 2;
							// Offsets run from -2 to 2 on each axis, giving 125 positions around
							// the passed-in position rather than the dragon's updated position.
							for (int _yIterator = -_radiusY; _yIterator <= _radiusY; _yIterator++) {
								for (int _xIterator = -_radius; _xIterator <= _radius; _xIterator++) {
									for (int _zIterator = -_radius; _zIterator <= _radius; _zIterator++) {
										if (!world.m_5776_()) {
											BlockPos _pos = new BlockPos((int) (x + _xIterator), (int) (y + _yIterator), (int) (z + _zIterator));
											BlockState _blockState = world.m_8055_(_pos);
											// Any position holding fluid is first set to air with
											// flag 3, before the break check.
											if (!_blockState.m_60819_().m_76178_()) {
												world.m_7731_(_pos, Blocks.f_50016_.m_49966_(), 3);
											}
											// A block breaks only if it is not empty, its y offset
											// is at least 0 and its hardness lies in [0, 50).
											// Since y + i > y - 1 holds only for i = 0, 1, 2, the
											// two lower layers are drained but never broken.
											// Negative-hardness blocks and those at 50 or above
											// survive.
											if (!(world.m_46859_(BlockPos.m_274561_(x + _xIterator, y + _yIterator, z + _zIterator))) && (y + _yIterator > y - 1) && (world.m_8055_(BlockPos.m_274561_(x + _xIterator, y + _yIterator, z + _zIterator)).m_60800_(world, BlockPos.m_274561_(x + _xIterator, y + _yIterator, z + _zIterator)) >= 0 && world.m_8055_(BlockPos.m_274561_(x + _xIterator, y + _yIterator, z + _zIterator)).m_60800_(world, BlockPos.m_274561_(x + _xIterator, y + _yIterator, z + _zIterator)) < 50)) {
												if (world instanceof Level _level) {
													if (!_level.m_5776_()) {
														// The sound plays at the dragon's position once per
														// broken block, so one tick can queue up to 75
														// (5×5×3) sounds.
														_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 1, 1);
													} else {
														_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 1, 1, false);
													}
												}
												if (world instanceof Level _level && !_level.m_5776_())
													_level.m_254849_(null, x + _xIterator, y + _yIterator, z + _zIterator, 4, Level.ExplosionInteraction.NONE);
												world.m_46961_(BlockPos.m_274561_(x + _xIterator, y + _yIterator, z + _zIterator), false);
											}
										}
									}
								}
							}
						}
					}
				} else {
					entity.getPersistentData().m_128379_("DashAnimation", false);
				}
			} else if (!entity.m_20160_()) {
				// Without a rider, dashing needs a mob target and a random value below 0.01, so
				// about one dash per 100 ticks on average while a target is held.
				if ((entity instanceof Mob _entity ? _entity.m_5448_() : null) != null && Math.random() < 0.01) {
					// Unlike the ridden dash, this uses the full look vector including its
					// vertical part, scaled by 3.
					entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ * 3, entity.m_20154_().f_82480_ * 3, entity.m_20154_().f_82481_ * 3));
					{
						// Same hit rules as the ridden dash: skip self and summoner, spare
						// same-summoner entities, hit the others for 10.
						final Vec3 _center = new Vec3(x, y, z);
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (!(entityiterator == entity) && !entity.getPersistentData().m_128461_("SummonerUUID").equals(entityiterator.m_20149_())) {
								if (!entityiterator.getPersistentData().m_128461_("SummonerUUID").equals("") && !entityiterator.getPersistentData().m_128461_("SummonerUUID").equals(entity.getPersistentData().m_128461_("SummonerUUID"))) {
									entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), 10);
									entityiterator.m_5997_(entity.m_20154_().f_82479_, 0, entity.m_20154_().f_82481_);
								} else if (entityiterator.getPersistentData().m_128461_("SummonerUUID").equals("")) {
									entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), 10);
									entityiterator.m_5997_(entity.m_20154_().f_82479_, 0, entity.m_20154_().f_82481_);
								}
							}
						}
					}
					if (CursedSpiritManipulationModVariables.MapVariables.get(world).WorldDestruction) {
						{
							int _radius = 2;
							int _radiusY = 2;
							for (int _yIterator = -_radiusY; _yIterator <= _radiusY; _yIterator++) {
								for (int _xIterator = -_radius; _xIterator <= _radius; _xIterator++) {
									for (int _zIterator = -_radius; _zIterator <= _radius; _zIterator++) {
										if (!world.m_5776_()) {
											BlockPos _pos = new BlockPos((int) (x + _xIterator), (int) (y + _yIterator), (int) (z + _zIterator));
											BlockState _blockState = world.m_8055_(_pos);
											if (!_blockState.m_60819_().m_76178_()) {
												world.m_7731_(_pos, Blocks.f_50016_.m_49966_(), 3);
											}
											if (!(world.m_46859_(BlockPos.m_274561_(x + _xIterator, y + _yIterator, z + _zIterator))) && (y + _yIterator > y - 1) && (world.m_8055_(BlockPos.m_274561_(x + _xIterator, y + _yIterator, z + _zIterator)).m_60800_(world, BlockPos.m_274561_(x + _xIterator, y + _yIterator, z + _zIterator)) >= 0 && world.m_8055_(BlockPos.m_274561_(x + _xIterator, y + _yIterator, z + _zIterator)).m_60800_(world, BlockPos.m_274561_(x + _xIterator, y + _yIterator, z + _zIterator)) < 50)) {
												if (world instanceof Level _level) {
													if (!_level.m_5776_()) {
														_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 1, 1);
													} else {
														_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 1, 1, false);
													}
												}
												if (world instanceof Level _level && !_level.m_5776_())
													_level.m_254849_(null, x + _xIterator, y + _yIterator, z + _zIterator, 4, Level.ExplosionInteraction.NONE);
												world.m_46961_(BlockPos.m_274561_(x + _xIterator, y + _yIterator, z + _zIterator), false);
											}
										}
									}
								}
							}
						}
					}
					// There is no DashAnimation latch here, so the animation is restarted on every
					// unridden dash.
					if (entity instanceof RainbowDragonEntity animatable)
						animatable.setAnimation("Dashattack");
				}
			}
			// AnimationTimer only grows while it is at most 0: 0 becomes 1 and then stays, and
			// negative values climb by one per tick. The right-click handler resets it to 0.
			if (entity.getPersistentData().m_128459_("AnimationTimer") <= 0) {
				entity.getPersistentData().m_128347_("AnimationTimer", entity.getPersistentData().m_128459_("AnimationTimer") + 1);
			}
		}
	}
}
