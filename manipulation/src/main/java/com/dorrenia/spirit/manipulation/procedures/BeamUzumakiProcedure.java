/*
 * Runs at the end of each player tick and, when a command run as the player prints
 * CursedSpiritManipulation, advances one of three beam timers kept in the player's persistent
 * data. MaxBeamTimer is checked first, then FlowBeamTimer, then BeamTimer, so at most one beam
 * runs per tick. A running beam finds the nearest UzumakiEntityEntity within 50 blocks and marches
 * a ray from it along the BeamDirX/Y/Z vector stored on that entity. Around each ray point it
 * damages entities and applies an effect, and around a second moving point, RayDestruction, it
 * breaks blocks. Each timer drops by one per tick, and the spirit is discarded on the tick its
 * timer reaches zero; unset keys read as 0.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.entity.UzumakiEntityEntity;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BeamUzumakiProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both a START and an END phase; filtering on END makes the beam
		// step once per tick instead of twice.
		if (event.phase == TickEvent.Phase.END) {
			// The player's level and coordinates become world, x, y and z, which serve as the
			// centre of the 50-block spirit search and of the fluid-clearing sphere further down.
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry point for callers without an event; it forwards a null event, which the private
	 * overload never reads.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// Nothing can be queried or damaged without a caster, so a null entity ends the call
		// before any command runs.
		if (entity == null)
			return;
		// Holds the nearest UzumakiEntityEntity found by the active branch; it stays null when
		// none is within 50 blocks, which sends that branch to its timer-only else path.
		Entity UzumakiEntityAtt = null;
		// The anonymous helper runs a command as the entity with permission level 4 and returns
		// everything it printed. When the level is client side or no server is present, nothing
		// runs and the empty result never equals CursedSpiritManipulation, so all beam logic runs
		// only on the server.
		if (new Object() {
			public String getResult(Entity _ent, String _command) {
				StringBuilder _result = new StringBuilder();
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					// Every message the command sends reaches m_213846_ and is appended to
					// _result, so getResult returns all messages joined with no separator between
					// them.
					CommandSource _dataConsumer = new CommandSource() {
						@Override
						public void m_213846_(Component message) {
							_result.append(message.getString());
						}
			
						@Override
						public boolean m_6999_() {
							return true;
						}
			
						@Override
						public boolean m_7028_() {
							return true;
						}
			
						@Override
						public boolean m_6102_() {
							return false;
						}
					};
					// The source stack places the command at the entity's position and rotation,
					// in its ServerLevel, with the entity's names, so @s in the query resolves to
					// the player being ticked.
					_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(_dataConsumer, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							_command);
				}
				return _result.toString();
			}
		}.getResult(entity, "/cursedfate Datapack ReturnAndPrint @s Technique").equals("CursedSpiritManipulation")) {
			// Branch order sets priority: while MaxBeamTimer is positive, the Flow and base timers
			// are neither read nor decremented and keep their values for later ticks.
			if (entity.getPersistentData().m_128459_("MaxBeamTimer") > 0) {
				{
					Vec3 _center = new Vec3(x, y, z);
					// The list is ordered by the m_20238_ key to the player's position, so the
					// loop below keeps the nearest UzumakiEntityEntity.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(50.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator instanceof UzumakiEntityEntity) {
							UzumakiEntityAtt = entityiterator;
							break;
						}
					}
				}
				// With no UzumakiEntityEntity in range, the timer still counts down, so it does not
				// block the lower-priority timers for good.
				if (UzumakiEntityAtt != null) {
					// The hit ray restarts one block above the spirit every tick, while
					// RayDestructionX/Y/Z are not reset in this method, so each tick continues
					// from the values already stored on the spirit.
					UzumakiEntityAtt.getPersistentData().m_128347_("RayX", UzumakiEntityAtt.m_20185_());
					UzumakiEntityAtt.getPersistentData().m_128347_("RayY", UzumakiEntityAtt.m_20186_() + 1);
					UzumakiEntityAtt.getPersistentData().m_128347_("RayZ", UzumakiEntityAtt.m_20189_());
					{
						Entity _ent = UzumakiEntityAtt;
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
							// Spawns the max_uzumaki effect on the spirit once per tick, 2.5
							// blocks above it, with the yaw argument negated; BeamDirYaw 90 gives
							// the text "-90.0". Output goes to CommandSource.f_80164_ rather than
							// the collecting source, since nothing reads it.
							_ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									("/photon fx photon:max_uzumaki entity @s 0 2.5 0 0 " + (0 - (UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirYaw")))) + " 0");
						}
					}
					// Fifty steps per tick; the step length is BeamDir's magnitude as stored, so a
					// length of 1 carries the ray 50 blocks and a length of 0.5 carries it 25.
					for (int index0 = 0; index0 < 50; index0++) {
						// The ray moves before the hit check, so its starting point is never
						// tested and the first hit centre is start plus BeamDir.
						UzumakiEntityAtt.getPersistentData().m_128347_("RayX", (UzumakiEntityAtt.getPersistentData().m_128459_("RayX") + UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirX")));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayY", (UzumakiEntityAtt.getPersistentData().m_128459_("RayY") + UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirY")));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayZ", (UzumakiEntityAtt.getPersistentData().m_128459_("RayZ") + UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirZ")));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayDestructionX", (UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionX") + UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirX")));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayDestructionY", (UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionY") + UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirY")));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayDestructionZ", (UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionZ") + UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirZ")));
						{
							// The hit centre sits 2.3 above the ray point, and inflating a
							// zero-size box by 2.5 gives a 5-block cube; a ray point at (10, 65,
							// 0) tests from (7.5, 64.8, -2.5) to (12.5, 69.8, 2.5).
							Vec3 _center = new Vec3((UzumakiEntityAtt.getPersistentData().m_128459_("RayX")), (UzumakiEntityAtt.getPersistentData().m_128459_("RayY") + 2.3), (UzumakiEntityAtt.getPersistentData().m_128459_("RayZ")));
							// Every match in the cube is handled, so the distance sort only
							// decides the order in which hits are applied.
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// The caster and all spirit entities are skipped; any other
								// entity, not only living ones, is hit. With BeamDir shorter than
								// 5 the cubes overlap, so one target can be struck by several
								// steps in one tick.
								if ((entityiterator != (entity)) && (!(entityiterator instanceof UzumakiEntityEntity))) {
									// The damage source uses the registered type
									// DamageTypes.f_268464_ with the player as its cause, and the
									// amount is MaxBeamDmg read from the spirit and cast to float.
									entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), entity), (float) (UzumakiEntityAtt.getPersistentData().m_128459_("MaxBeamDmg")));
									// Only living entities take the effect f_19597_: 100 ticks at
									// amplifier 2, with the ambient and visible flags both false.
									if (entityiterator instanceof LivingEntity _entity)
										if (!_entity.m_9236_().m_5776_())
											_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2, false, false));
								}
							}
						}
						// Radius 2 keeps the offsets with xi² + i² + zi² ≤ 4, which are 33 cells;
						// (1,1,1) gives 0.75 and is kept, while (2,1,0) gives 1.25 and is skipped.
						int horizontalRadiusSphere = 2;
						int verticalRadiusSphere = horizontalRadiusSphere;
						int yIterationsSphere = verticalRadiusSphere;
						for (int i = -yIterationsSphere; i <= yIterationsSphere; i++) {
							for (int xi = -horizontalRadiusSphere; xi <= horizontalRadiusSphere; xi++) {
								for (int zi = -horizontalRadiusSphere; zi <= horizontalRadiusSphere; zi++) {
									// Each axis is divided by its own radius squared, which would
									// give an ellipsoid for unequal radii; here all three radii
									// are 2, so the shape is a sphere.
									double distanceSq = (xi * xi) / (double) (horizontalRadiusSphere * horizontalRadiusSphere)
											+ (i * i) / (double) (verticalRadiusSphere * verticalRadiusSphere)
											+ (zi * zi) / (double) (horizontalRadiusSphere * horizontalRadiusSphere);
									if (distanceSq <= 1 && !world.m_5776_()) {
										// This cell is centred on the player, not on the ray, so
										// every step revisits the same sphere; the int casts
										// truncate toward zero, so x = -3.5 maps to -3, not -4.
										BlockPos pos = new BlockPos((int) (x + xi), (int) (y + i), (int) (z + zi));
										BlockState state = world.m_8055_(pos);
										// Only a cell whose fluid state is not empty is replaced,
										// with the default state of Blocks.f_50016_ and flag 3
										// (neighbour update plus client sync); cells without fluid
										// are left alone.
										if (!state.m_60819_().m_76178_()) {
											world.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
										}
										// "RayDestructionX + x + xi - x" reduces to
										// RayDestructionX + xi, so this sphere is centred on the
										// RayDestruction point and m_274561_ floors it to a block;
										// RayDestructionX 10.6 with xi -2 gives x 8. The block
										// breaks only if it is none of the four listed blocks.
										if (!(Blocks.f_50752_ == world
												.m_8055_(BlockPos.m_274561_(
														UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionX") + x + xi - x,
														UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionY") + y + i - y,
														UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionZ") + z + zi - z))
												.m_60734_())
												&& !(Blocks.f_50016_ == world
														.m_8055_(BlockPos.m_274561_(
																UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionX") + x + xi - x,
																UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionY") + y + i - y,
																UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionZ") + z + zi - z))
														.m_60734_())
												&& !(Blocks.f_50626_ == world
														.m_8055_(BlockPos.m_274561_(
																UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionX") + x + xi - x,
																UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionY") + y + i - y,
																UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionZ") + z + zi - z))
														.m_60734_())
												&& !(Blocks.f_50627_ == world
														.m_8055_(BlockPos.m_274561_(
																UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionX") + x + xi - x,
																UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionY") + y + i - y,
																UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionZ") + z + zi - z))
														.m_60734_())) {
											{
												BlockPos _pos = BlockPos.m_274561_(
														UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionX") + x + xi - x,
														UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionY") + y + i - y,
														UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionZ") + z + zi - z);
												// The false argument breaks the block without
												// spawning drops.
												world.m_46961_(_pos, false);
											}
										}
									}
								}
							}
						}
					}
					// Counts down after the full sweep; a stored 3 runs three ticks, going 3, 2,
					// 1, 0.
					entity.getPersistentData().m_128347_("MaxBeamTimer", (entity.getPersistentData().m_128459_("MaxBeamTimer") - 1));
					// Only the tick that lands exactly on 0 discards the spirit, on the server;
					// after that this branch is skipped and a positive FlowBeamTimer takes over.
					if (entity.getPersistentData().m_128459_("MaxBeamTimer") == 0) {
						if (!UzumakiEntityAtt.m_9236_().m_5776_())
							UzumakiEntityAtt.m_146870_();
					}
				} else {
					// With no spirit in range the tick does nothing but count down, so the timer
					// still runs out on schedule.
					entity.getPersistentData().m_128347_("MaxBeamTimer", (entity.getPersistentData().m_128459_("MaxBeamTimer") - 1));
				}
			} else if (entity.getPersistentData().m_128459_("FlowBeamTimer") > 0) {
				{
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(50.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator instanceof UzumakiEntityEntity) {
							UzumakiEntityAtt = entityiterator;
							break;
						}
					}
				}
				// Works like the Max branch with these differences: 35 steps, the effect command
				// runs inside the loop, FlowBeamDmg sets the damage and only one block type is
				// spared.
				if (UzumakiEntityAtt != null) {
					UzumakiEntityAtt.getPersistentData().m_128347_("RayX", UzumakiEntityAtt.m_20185_());
					UzumakiEntityAtt.getPersistentData().m_128347_("RayY", UzumakiEntityAtt.m_20186_() + 1);
					UzumakiEntityAtt.getPersistentData().m_128347_("RayZ", UzumakiEntityAtt.m_20189_());
					for (int index1 = 0; index1 < 35; index1++) {
						// Here RayDestruction moves before Ray; both add the same BeamDir, so the
						// order within a step does not change either point.
						UzumakiEntityAtt.getPersistentData().m_128347_("RayDestructionX", (UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionX") + UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirX")));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayDestructionY", (UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionY") + UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirY")));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayDestructionZ", (UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionZ") + UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirZ")));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayX", (UzumakiEntityAtt.getPersistentData().m_128459_("RayX") + UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirX")));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayY", (UzumakiEntityAtt.getPersistentData().m_128459_("RayY") + UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirY")));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayZ", (UzumakiEntityAtt.getPersistentData().m_128459_("RayZ") + UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirZ")));
						{
							Entity _ent = UzumakiEntityAtt;
							// Runs 35 times per tick; as @s is the spirit, each copy appears at
							// the spirit with the same offset and yaw, not at the current ray
							// point.
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								_ent.m_20194_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										("/photon fx photon:flow_uzumaki entity @s 0 2.5 0 0 " + (0 - (UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirYaw")))) + " 0");
							}
						}
						{
							Vec3 _center = new Vec3((UzumakiEntityAtt.getPersistentData().m_128459_("RayX")), (UzumakiEntityAtt.getPersistentData().m_128459_("RayY") + 2.3), (UzumakiEntityAtt.getPersistentData().m_128459_("RayZ")));
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if ((entityiterator != (entity)) && (!(entityiterator instanceof UzumakiEntityEntity))) {
									entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), entity), (float) (UzumakiEntityAtt.getPersistentData().m_128459_("FlowBeamDmg")));
									// The flow beam's effect lasts 80 ticks at amplifier 3,
									// shorter but stronger than the Max beam's.
									if (entityiterator instanceof LivingEntity _entity)
										if (!_entity.m_9236_().m_5776_())
											_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 3, false, false));
								}
							}
						}
						int horizontalRadiusSphere = 2;
						int verticalRadiusSphere = horizontalRadiusSphere;
						int yIterationsSphere = verticalRadiusSphere;
						for (int i = -yIterationsSphere; i <= yIterationsSphere; i++) {
							for (int xi = -horizontalRadiusSphere; xi <= horizontalRadiusSphere; xi++) {
								for (int zi = -horizontalRadiusSphere; zi <= horizontalRadiusSphere; zi++) {
									double distanceSq = (xi * xi) / (double) (horizontalRadiusSphere * horizontalRadiusSphere)
											+ (i * i) / (double) (verticalRadiusSphere * verticalRadiusSphere)
											+ (zi * zi) / (double) (horizontalRadiusSphere * horizontalRadiusSphere);
									if (distanceSq <= 1 && !world.m_5776_()) {
										BlockPos pos = new BlockPos((int) (x + xi), (int) (y + i), (int) (z + zi));
										BlockState state = world.m_8055_(pos);
										if (!state.m_60819_().m_76178_()) {
											world.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
										}
										// Only Blocks.f_50752_ is spared here, so the three other
										// blocks the Max beam leaves standing are broken.
										if (!(Blocks.f_50752_ == world
												.m_8055_(BlockPos.m_274561_(
														UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionX") + x + xi - x,
														UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionY") + y + i - y,
														UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionZ") + z + zi - z))
												.m_60734_())) {
											{
												BlockPos _pos = BlockPos.m_274561_(
														UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionX") + x + xi - x,
														UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionY") + y + i - y,
														UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionZ") + z + zi - z);
												world.m_46961_(_pos, false);
											}
										}
									}
								}
							}
						}
					}
					// Same countdown as the Max branch; the spirit is discarded on the tick this
					// reaches 0.
					entity.getPersistentData().m_128347_("FlowBeamTimer", (entity.getPersistentData().m_128459_("FlowBeamTimer") - 1));
					if (entity.getPersistentData().m_128459_("FlowBeamTimer") == 0) {
						if (!UzumakiEntityAtt.m_9236_().m_5776_())
							UzumakiEntityAtt.m_146870_();
					}
				} else {
					// As in the Max branch, the timer keeps falling without a spirit, so it cannot
					// hold back BeamTimer for good.
					entity.getPersistentData().m_128347_("FlowBeamTimer", (entity.getPersistentData().m_128459_("FlowBeamTimer") - 1));
				}
			} else if (entity.getPersistentData().m_128459_("BeamTimer") > 0) {
				{
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(50.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator instanceof UzumakiEntityEntity) {
							UzumakiEntityAtt = entityiterator;
							break;
						}
					}
				}
				if (UzumakiEntityAtt != null) {
					UzumakiEntityAtt.getPersistentData().m_128347_("RayX", UzumakiEntityAtt.m_20185_());
					UzumakiEntityAtt.getPersistentData().m_128347_("RayY", UzumakiEntityAtt.m_20186_() + 1);
					UzumakiEntityAtt.getPersistentData().m_128347_("RayZ", UzumakiEntityAtt.m_20189_());
					// The base beam is the shortest at 27 steps, runs base_uzumaki each step, uses
					// BaseBeamDmg and, like the Flow branch, spares one block type.
					for (int index2 = 0; index2 < 27; index2++) {
						UzumakiEntityAtt.getPersistentData().m_128347_("RayDestructionX", (UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionX") + UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirX")));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayDestructionY", (UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionY") + UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirY")));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayDestructionZ", (UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionZ") + UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirZ")));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayX", (UzumakiEntityAtt.getPersistentData().m_128459_("RayX") + UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirX")));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayY", (UzumakiEntityAtt.getPersistentData().m_128459_("RayY") + UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirY")));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayZ", (UzumakiEntityAtt.getPersistentData().m_128459_("RayZ") + UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirZ")));
						{
							Entity _ent = UzumakiEntityAtt;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								_ent.m_20194_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										("/photon fx photon:base_uzumaki entity @s 0 2.5 0 0 " + (0 - (UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirYaw")))) + " 0");
							}
						}
						{
							Vec3 _center = new Vec3((UzumakiEntityAtt.getPersistentData().m_128459_("RayX")), (UzumakiEntityAtt.getPersistentData().m_128459_("RayY") + 2.3), (UzumakiEntityAtt.getPersistentData().m_128459_("RayZ")));
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if ((entityiterator != (entity)) && (!(entityiterator instanceof UzumakiEntityEntity))) {
									entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), entity), (float) (UzumakiEntityAtt.getPersistentData().m_128459_("BaseBeamDmg")));
									// The base beam's effect is 60 ticks at amplifier 3.
									if (entityiterator instanceof LivingEntity _entity)
										if (!_entity.m_9236_().m_5776_())
											_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 3, false, false));
								}
							}
						}
						int horizontalRadiusSphere = 2;
						int verticalRadiusSphere = horizontalRadiusSphere;
						int yIterationsSphere = verticalRadiusSphere;
						for (int i = -yIterationsSphere; i <= yIterationsSphere; i++) {
							for (int xi = -horizontalRadiusSphere; xi <= horizontalRadiusSphere; xi++) {
								for (int zi = -horizontalRadiusSphere; zi <= horizontalRadiusSphere; zi++) {
									double distanceSq = (xi * xi) / (double) (horizontalRadiusSphere * horizontalRadiusSphere)
											+ (i * i) / (double) (verticalRadiusSphere * verticalRadiusSphere)
											+ (zi * zi) / (double) (horizontalRadiusSphere * horizontalRadiusSphere);
									if (distanceSq <= 1 && !world.m_5776_()) {
										BlockPos pos = new BlockPos((int) (x + xi), (int) (y + i), (int) (z + zi));
										BlockState state = world.m_8055_(pos);
										if (!state.m_60819_().m_76178_()) {
											world.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
										}
										if (!(Blocks.f_50752_ == world
												.m_8055_(BlockPos.m_274561_(
														UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionX") + x + xi - x,
														UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionY") + y + i - y,
														UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionZ") + z + zi - z))
												.m_60734_())) {
											{
												BlockPos _pos = BlockPos.m_274561_(
														UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionX") + x + xi - x,
														UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionY") + y + i - y,
														UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionZ") + z + zi - z);
												world.m_46961_(_pos, false);
											}
										}
									}
								}
							}
						}
					}
					// Reached only when both MaxBeamTimer and FlowBeamTimer are at or below 0; the
					// spirit is discarded on the tick this timer reaches 0.
					entity.getPersistentData().m_128347_("BeamTimer", (entity.getPersistentData().m_128459_("BeamTimer") - 1));
					if (entity.getPersistentData().m_128459_("BeamTimer") == 0) {
						if (!UzumakiEntityAtt.m_9236_().m_5776_())
							UzumakiEntityAtt.m_146870_();
					}
				} else {
					// No spirit in range: count down only, so the timer ends on schedule.
					entity.getPersistentData().m_128347_("BeamTimer", (entity.getPersistentData().m_128459_("BeamTimer") - 1));
				}
			}
		}
	}
}
