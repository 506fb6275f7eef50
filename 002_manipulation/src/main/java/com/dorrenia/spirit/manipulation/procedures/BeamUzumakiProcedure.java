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

/**
 * Handles the player tick for one technique. Each tick, at most one of three beam modes runs,
 * chosen by timers in the player's persistent data.
 */
@Mod.EventBusSubscriber
public class BeamUzumakiProcedure {
	/**
	 * The handler is called for both tick phases. The check below keeps the work to once per tick.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(),
					event.player);
		}
	}

	/**
	 * Entry point for callers that have no event. It passes a null event through.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Does nothing for a null entity, or when the command output does not exactly equal
	 * "CursedSpiritManipulation". The event argument is never read.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z,
			Entity entity) {
		if (entity == null)
			return;
		Entity MostCETarget = null;
		Entity UzumakiEntityAtt = null;
		double StepCount = 0;
		// Runs the command as the entity and collects the text it prints
		if (new Object() {
			public String getResult(Entity _ent, String _command) {
				StringBuilder _result = new StringBuilder();
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					CommandSource _dataConsumer = new CommandSource() {

						@Override
						public void m_213846_(Component textComponent) {
							_result.append(textComponent.getString());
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
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(_dataConsumer, _ent.m_20182_(), _ent.m_20155_(),
									_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							_command);
				}
				// Stays empty when the guard above fails, because nothing gets appended. The
				// equality check then fails and the whole procedure is skipped.
				return _result.toString();
			}
		}.getResult(entity, "/cursedfate Datapack ReturnAndPrint @s Technique").equals("CursedSpiritManipulation")) {
			// The timers are checked in priority order: MaxBeamTimer, then FlowBeamTimer, then
			// BeamTimer. Only the first one above zero runs, even if several are set.
			if (entity.getPersistentData().m_128459_("MaxBeamTimer") > 0) {
				{
					Vec3 _center = new Vec3(x, y, z);
					// Searches a box of half-size 50 around the caller's position. The list is
					// sorted by a key taken relative to that centre.
					List<Entity> _entfound = world
							.m_6443_(Entity.class,
									new AABB(_center, _center).m_82400_(50.0), e -> true)
							.stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
							.toList();
					// Every match overwrites the last one, so the chosen entity is the last match
					// in sort order, not the first.
					for (Entity entityiterator : _entfound) {
						if (entityiterator instanceof UzumakiEntityEntity) {
							UzumakiEntityAtt = entityiterator;
						}
					}
				}
				// When no entity is found, the timer below is not decremented. This branch will
				// search again on the next tick.
				if (UzumakiEntityAtt != null) {
					// The ray start is reset every tick to the found entity's position, with Y
					// raised by 1. The RayDestruction values are never reset here, so they keep
					// adding up across ticks and across modes.
					UzumakiEntityAtt.getPersistentData().m_128347_("RayX", UzumakiEntityAtt.m_20185_());
					UzumakiEntityAtt.getPersistentData().m_128347_("RayY", UzumakiEntityAtt.m_20186_() + 1);
					UzumakiEntityAtt.getPersistentData().m_128347_("RayZ", UzumakiEntityAtt.m_20189_());
					{
						Entity _ent = UzumakiEntityAtt;
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
							// Fires once per tick in this mode. The yaw is negated and
							// concatenated as a double. For example, a BeamDirYaw of 90 produces
							// "... 0 -90.0 0".
							_ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
											_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
											_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									"/photon fx photon:max_uzumaki entity @s 0 2.5 0 0 "
											+ (0 - UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirYaw")) + " 0");
						}
					}
					// Advances 50 steps of BeamDir each. With a BeamDirX of 1, RayX ends 50 blocks
					// past its start, and RayDestructionX also moves 50 further per tick.
					for (int index0 = 0; index0 < 50; index0++) {
						UzumakiEntityAtt.getPersistentData().m_128347_("RayX", UzumakiEntityAtt.getPersistentData().m_128459_("RayX")
								+ UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirX"));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayY", UzumakiEntityAtt.getPersistentData().m_128459_("RayY")
								+ UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirY"));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayZ", UzumakiEntityAtt.getPersistentData().m_128459_("RayZ")
								+ UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirZ"));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayDestructionX",
								UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionX")
										+ UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirX"));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayDestructionY",
								UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionY")
										+ UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirY"));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayDestructionZ",
								UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionZ")
										+ UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirZ"));
						{
							// The hit box is centred 2.3 above the ray point, which itself starts
							// 1 above the entity. At step 1 the centre sits 3.3 above the entity
							// plus one BeamDir.
							Vec3 _center = new Vec3(UzumakiEntityAtt.getPersistentData().m_128459_("RayX"),
									UzumakiEntityAtt.getPersistentData().m_128459_("RayY") + 2.3,
									UzumakiEntityAtt.getPersistentData().m_128459_("RayZ"));
							List<Entity> _entfound = world
									.m_6443_(Entity.class,
											new AABB(_center, _center).m_82400_(2.5), e -> true)
									.stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
									.toList();
							for (Entity entityiterator : _entfound) {
								// The player and every UzumakiEntityEntity are excluded.
								// Neighbouring step boxes overlap when BeamDir is short, so one
								// target can be passed to the damage call on several steps in the
								// same tick.
								if ((entityiterator != entity && !(entityiterator instanceof UzumakiEntityEntity))) {
									entityiterator.m_6469_(
											new DamageSource(
													world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_),
													entity),
											(float) UzumakiEntityAtt.getPersistentData().m_128459_("MaxBeamDmg"));
									if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2, false, false));
								}
							}
						}
						// Radius 2 in all three axes gives a 5x5x5 cube, of which 33 offsets pass
						// the ellipsoid test below.
						int horizontalRadiusSphere = (int) 2;
						int verticalRadiusSphere = horizontalRadiusSphere;
						int yIterationsSphere = verticalRadiusSphere;
						for (int i = -yIterationsSphere; i <= yIterationsSphere; i++) {
							for (int xi = -horizontalRadiusSphere; xi <= horizontalRadiusSphere; xi++) {
								for (int zi = -horizontalRadiusSphere; zi <= horizontalRadiusSphere; zi++) {
									// Divides by the squared radii, so the test is xi²+i²+zi² ≤ 4.
									// For example, (1,1,1) gives 0.75 and is kept, while (2,1,0)
									// gives 1.25 and is skipped.
									double distanceSq = (xi * xi) / (double) (horizontalRadiusSphere * horizontalRadiusSphere)
											+ (i * i) / (double) (verticalRadiusSphere * verticalRadiusSphere)
											+ (zi * zi) / (double) (horizontalRadiusSphere * horizontalRadiusSphere);
									if (distanceSq <= 1 && !world.m_5776_()) {
										// This position uses the caller's x, y, z, so it is the
										// same on every step and does not follow the ray. The
										// (int) cast truncates toward zero, so -3.7 becomes -3.
										BlockPos pos = new BlockPos((int) (x + xi), (int) (y + i), (int) (z + zi));
										BlockState state = world.m_8055_(pos);
										if (!state.m_60819_().m_76178_()) {
											world.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
										}
										// The term "+ x + xi - x" reduces to RayDestructionX + xi,
										// so this sphere follows the accumulated RayDestruction
										// point. For example, 10.4 with an xi of -2 gives 8.4.
										// This mode spares four block types, while the other modes
										// spare only one.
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
												world.m_46961_(_pos, false);
											}
										}
									}
								}
							}
						}
					}
					// The timer drops by 1 per tick, and only when an entity was found.
					entity.getPersistentData().m_128347_("MaxBeamTimer", (entity.getPersistentData().m_128459_("MaxBeamTimer") - 1));
					// Requires the value to be exactly 0. A fractional timer such as 0.5 steps to
					// -0.5, so the branch stops but this call never runs.
					if (entity.getPersistentData().m_128459_("MaxBeamTimer") == 0 && !UzumakiEntityAtt.m_9236_().m_5776_()) {
						UzumakiEntityAtt.m_146870_();
					}
				}
			} else if (entity.getPersistentData().m_128459_("FlowBeamTimer") > 0) {
				{
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world
							.m_6443_(Entity.class,
									new AABB(_center, _center).m_82400_(50.0), e -> true)
							.stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator instanceof UzumakiEntityEntity) {
							UzumakiEntityAtt = entityiterator;
						}
					}
				}
				if (UzumakiEntityAtt != null) {
					UzumakiEntityAtt.getPersistentData().m_128347_("RayX", UzumakiEntityAtt.m_20185_());
					UzumakiEntityAtt.getPersistentData().m_128347_("RayY", UzumakiEntityAtt.m_20186_() + 1);
					UzumakiEntityAtt.getPersistentData().m_128347_("RayZ", UzumakiEntityAtt.m_20189_());
					// Runs 27 steps per tick. Updating RayDestruction before Ray is independent of
					// updating Ray first, because neither value is read by the other.
					for (int index1 = 0; index1 < 27; index1++) {
						UzumakiEntityAtt.getPersistentData().m_128347_("RayDestructionX",
								UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionX")
										+ UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirX"));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayDestructionY",
								UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionY")
										+ UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirY"));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayDestructionZ",
								UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionZ")
										+ UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirZ"));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayX", UzumakiEntityAtt.getPersistentData().m_128459_("RayX")
								+ UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirX"));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayY", UzumakiEntityAtt.getPersistentData().m_128459_("RayY")
								+ UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirY"));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayZ", UzumakiEntityAtt.getPersistentData().m_128459_("RayZ")
								+ UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirZ"));
						{
							Entity _ent = UzumakiEntityAtt;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								// Unlike the Max mode, this fires on every step, 27 times per
								// tick. The yaw is formatted the same way.
								_ent.m_20194_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
												_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
												_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										"/photon fx photon:flow_uzumaki entity @s 0 2.5 0 0 "
												+ (0 - UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirYaw")) + " 0");
							}
						}
						{
							Vec3 _center = new Vec3(UzumakiEntityAtt.getPersistentData().m_128459_("RayX"),
									UzumakiEntityAtt.getPersistentData().m_128459_("RayY") + 2.3,
									UzumakiEntityAtt.getPersistentData().m_128459_("RayZ"));
							List<Entity> _entfound = world
									.m_6443_(Entity.class,
											new AABB(_center, _center).m_82400_(2.5), e -> true)
									.stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
									.toList();
							for (Entity entityiterator : _entfound) {
								if ((entityiterator != entity && !(entityiterator instanceof UzumakiEntityEntity))) {
									entityiterator.m_6469_(
											new DamageSource(
													world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_),
													entity),
											(float) UzumakiEntityAtt.getPersistentData().m_128459_("FlowBeamDmg"));
									if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 3, false, false));
								}
							}
						}
						int horizontalRadiusSphere = (int) 2;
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
										// Only one block type is spared here.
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
					// Same countdown rule as MaxBeamTimer: the found entity is handled only when
					// the value lands on exactly 0.
					entity.getPersistentData().m_128347_("FlowBeamTimer", (entity.getPersistentData().m_128459_("FlowBeamTimer") - 1));
					if (entity.getPersistentData().m_128459_("FlowBeamTimer") == 0 && !UzumakiEntityAtt.m_9236_().m_5776_()) {
						UzumakiEntityAtt.m_146870_();
					}
				}
			} else if (entity.getPersistentData().m_128459_("BeamTimer") > 0) {
				{
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world
							.m_6443_(Entity.class,
									new AABB(_center, _center).m_82400_(50.0), e -> true)
							.stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator instanceof UzumakiEntityEntity) {
							UzumakiEntityAtt = entityiterator;
						}
					}
				}
				if (UzumakiEntityAtt != null) {
					UzumakiEntityAtt.getPersistentData().m_128347_("RayX", UzumakiEntityAtt.m_20185_());
					UzumakiEntityAtt.getPersistentData().m_128347_("RayY", UzumakiEntityAtt.m_20186_() + 1);
					UzumakiEntityAtt.getPersistentData().m_128347_("RayZ", UzumakiEntityAtt.m_20189_());
					// Same stepping as the Flow mode: 27 steps, with the effect sent on each step
					// and BaseBeamDmg as the damage.
					for (int index2 = 0; index2 < 27; index2++) {
						UzumakiEntityAtt.getPersistentData().m_128347_("RayDestructionX",
								UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionX")
										+ UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirX"));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayDestructionY",
								UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionY")
										+ UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirY"));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayDestructionZ",
								UzumakiEntityAtt.getPersistentData().m_128459_("RayDestructionZ")
										+ UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirZ"));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayX", UzumakiEntityAtt.getPersistentData().m_128459_("RayX")
								+ UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirX"));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayY", UzumakiEntityAtt.getPersistentData().m_128459_("RayY")
								+ UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirY"));
						UzumakiEntityAtt.getPersistentData().m_128347_("RayZ", UzumakiEntityAtt.getPersistentData().m_128459_("RayZ")
								+ UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirZ"));
						{
							Entity _ent = UzumakiEntityAtt;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								_ent.m_20194_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
												_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
												_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										"/photon fx photon:base_uzumaki entity @s 0 2.5 0 0 "
												+ (0 - UzumakiEntityAtt.getPersistentData().m_128459_("BeamDirYaw")) + " 0");
							}
						}
						{
							Vec3 _center = new Vec3(UzumakiEntityAtt.getPersistentData().m_128459_("RayX"),
									UzumakiEntityAtt.getPersistentData().m_128459_("RayY") + 2.3,
									UzumakiEntityAtt.getPersistentData().m_128459_("RayZ"));
							List<Entity> _entfound = world
									.m_6443_(Entity.class,
											new AABB(_center, _center).m_82400_(2.5), e -> true)
									.stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
									.toList();
							for (Entity entityiterator : _entfound) {
								if ((entityiterator != entity && !(entityiterator instanceof UzumakiEntityEntity))) {
									entityiterator.m_6469_(
											new DamageSource(
													world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_),
													entity),
											(float) UzumakiEntityAtt.getPersistentData().m_128459_("BaseBeamDmg"));
									if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 3, false, false));
								}
							}
						}
						int horizontalRadiusSphere = (int) 2;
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
					// Same countdown rule as the other timers.
					entity.getPersistentData().m_128347_("BeamTimer", (entity.getPersistentData().m_128459_("BeamTimer") - 1));
					if (entity.getPersistentData().m_128459_("BeamTimer") == 0 && !UzumakiEntityAtt.m_9236_().m_5776_()) {
						UzumakiEntityAtt.m_146870_();
					}
				}
			}
		}
	}
}
