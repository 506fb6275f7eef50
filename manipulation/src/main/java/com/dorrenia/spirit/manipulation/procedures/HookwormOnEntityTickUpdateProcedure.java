/*
 * Advances a hookworm's attack state by one step per call, keeping all of it in the entity's
 * persistent data so it carries from one call to the next. When the mob has a m_5448_ result and a
 * 5% roll passes, one of three attacks may start if range and the AttackingCD cooldown allow it.
 * Starting an attack writes a countdown, the cooldown and the NonContanctAttack flag. Each
 * positive countdown is then decremented, and its new value picks a step: an animation, holding or
 * releasing nearby entities with BITE_HOLD, or damage to entities in a box around x, y, z. The
 * step that reaches 0 clears NonContanctAttack, and AttackingCD is counted down last.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.entity.HookwormEntity;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Drives three attacks through countdowns in persistent data. NormalBite, HoldBite and LowAttack
 * each drop by 1 per call, and events fire at fixed values. AttackingCD gates starting a new
 * attack.
 */
public class HookwormOnEntityTickUpdateProcedure {
	// A bite holds its prey against knock-back with this modifier, which leaves the prey's own base value as it
	// was and, being transient, is never saved with it.
	private static final AttributeModifier BITE_HOLD = new AttributeModifier(UUID.fromString("3b0f6d52-9c1e-4a7b-8e25-6f4d1c9a7e03"), "Hookworm bite hold", 100,
			AttributeModifier.Operation.ADDITION);

	/**
	 * The countdown blocks run on every call whether or not a new attack starts and never look at
	 * m_5448_, so an attack that has begun runs to its end even if the mob loses its target.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Each roll is fresh, so once the 5% gate passes the choices are about 33% hold bite, 0.67
		// × 0.33 ≈ 22% low attack, and 45% normal bite.
		if (((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) && (Math.random() < 0.05)) {
			// Range is checked only after the branch is chosen. A roll that picks a bite while
			// m_5448_ is 3 blocks away starts nothing on that call, even though the low attack's
			// 5-block range would have allowed it.
			if (Math.random() < 0.33) {
				// The -1 fallback never applies here because the outer check already needs a
				// target. An attack starts only within 2 blocks and once AttackingCD has reached
				// 0.
				if (((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null ? entity.m_20270_(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) : (float) (-1)) < 2
						&& entity.getPersistentData().m_128459_("AttackingCD") <= 0) {
					// NonContanctAttack stays true until this attack's countdown reaches its 0
					// step, which sets it back to false.
					entity.getPersistentData().m_128379_("NonContanctAttack", true);
					// The cooldown of 100 outlasts the 80-call HoldBite, so a new attack cannot
					// start mid-bite.
					entity.getPersistentData().m_128347_("AttackingCD", 100);
					entity.getPersistentData().m_128347_("HoldBite", 80);
					// The hookworm puts f_19597_ at amplifier 255 on itself for 80 ticks, the same
					// number the countdown starts from; the m_5776_ check skips this on the client
					// side.
					if (entity instanceof LivingEntity _livEnt) {
						if (!_livEnt.m_9236_().m_5776_())
							_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 255, (false), (false)));
					}
					if (entity instanceof HookwormEntity) {
						((HookwormEntity) entity).setAnimation("AmbushBite");
					}
				}
			} else if (Math.random() < 0.33) {
				// Uses the same cooldown gate as the bites but a 5-block range.
				if (((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null ? entity.m_20270_(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) : (float) (-1)) < 5
						&& entity.getPersistentData().m_128459_("AttackingCD") <= 0) {
					entity.getPersistentData().m_128379_("NonContanctAttack", true);
					// AttackingCD and the self effect both last 220, which is 20 longer than the
					// 200-call LowAttack.
					entity.getPersistentData().m_128347_("AttackingCD", 220);
					entity.getPersistentData().m_128347_("LowAttack", 200);
					// StackedDmg is reset to 0 each time a low attack starts.
					entity.getPersistentData().m_128347_("StackedDmg", 0);
					if (entity instanceof LivingEntity _livEnt) {
						if (!_livEnt.m_9236_().m_5776_())
							_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 220, 255, (false), (false)));
					}
					if (entity instanceof HookwormEntity) {
						((HookwormEntity) entity).setAnimation("Low Rise/summon Floor");
					}
				}
			} else {
				if (((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null ? entity.m_20270_(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) : (float) (-1)) < 2
						&& entity.getPersistentData().m_128459_("AttackingCD") <= 0) {
					entity.getPersistentData().m_128379_("NonContanctAttack", true);
					// With a 60 cooldown against a 20-call bite, calls 21 to 60 are blocked, and
					// the 61st call after the start is the first that can begin another attack.
					entity.getPersistentData().m_128347_("AttackingCD", 60);
					entity.getPersistentData().m_128347_("NormalBite", 20);
					if (entity instanceof HookwormEntity) {
						((HookwormEntity) entity).setAnimation("AmbushBite");
					}
				}
			}
		}
		// The decrement comes before the checks. From 20, the values 11, 10 and 0 are reached on
		// the 9th, 10th and 20th calls, counting the call that started the bite.
		if (entity.getPersistentData().m_128459_("NormalBite") > 0) {
			// The outer test sees a positive value before this decrement, so 0 is reached inside
			// the block exactly once and the countdown then stops.
			entity.getPersistentData().m_128347_("NormalBite", entity.getPersistentData().m_128459_("NormalBite") - 1);
			if (entity.getPersistentData().m_128459_("NormalBite") == 11) {
				{
					Vec3 _center = new Vec3(x, y, z);
					// Collects every entity in a box reaching 2 blocks each way from x, y, z,
					// nearest first by squared distance; the sort only sets the order of the steps
					// and does not limit them.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.m_20238_(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						// Keeps the hookworm from holding itself.
						if (entity != entityiterator) {
							// Holds the f_22278_ attribute on every nearby living entity, with no
							// summoner filter; the value-0 step later lets it go.
							if (entityiterator instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_(Attributes.f_22278_) && !_livEnt.m_21051_(Attributes.f_22278_).m_22109_(BITE_HOLD))
								_livEnt.m_21051_(Attributes.f_22278_).m_22118_(BITE_HOLD);
						}
					}
				}
			} else if (entity.getPersistentData().m_128459_("NormalBite") == 10) {
				{
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.m_20238_(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						if (entity != entityiterator) {
							// With an empty SummonerUUID every other entity is hit. Otherwise the
							// entity whose UUID string equals it is skipped, and so is any entity
							// carrying the same SummonerUUID, so two hookworms sharing a summoner
							// never hurt each other or that summoner.
							if (entity.getPersistentData().m_128461_("SummonerUUID").equals("") || (!entityiterator.m_20149_().equals(entity.getPersistentData().m_128461_("SummonerUUID"))
									&& !entityiterator.getPersistentData().m_128461_("SummonerUUID").equals(entity.getPersistentData().m_128461_("SummonerUUID")))) {
								// One hit of 15 at value 10, the call after the hold at 11, so
								// prey held on the previous call still carries BITE_HOLD.
								entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), entity), 15);
							}
						}
					}
				}
			} else if (entity.getPersistentData().m_128459_("NormalBite") == 0) {
				if (entity instanceof HookwormEntity) {
					((HookwormEntity) entity).setAnimation("AmbushBiteRetreat");
				}
				{
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.m_20238_(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						if (entity != entityiterator) {
							// Takes BITE_HOLD off every living entity in the box that has
							// f_22278_, which matches the unfiltered hold at 11.
							if (entityiterator instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_(Attributes.f_22278_))
								_livEnt.m_21051_(Attributes.f_22278_).m_22130_(BITE_HOLD);
						}
					}
					entity.getPersistentData().m_128379_("NonContanctAttack", false);
				}
			}
		}
		// Set to 80 and decremented in the same call. The value 70 comes on that call's 10th run,
		// deals 10 damage, and holds f_22278_ at its full value.
		if (entity.getPersistentData().m_128459_("HoldBite") > 0) {
			entity.getPersistentData().m_128347_("HoldBite", entity.getPersistentData().m_128459_("HoldBite") - 1);
			// Values 79 to 71, 69 to 62, and 60 match no branch, so those calls do nothing.
			if (entity.getPersistentData().m_128459_("HoldBite") == 70) {
				{
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.m_20238_(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						if (entity != entityiterator) {
							if (entity.getPersistentData().m_128461_("SummonerUUID").equals("") || (!entityiterator.m_20149_().equals(entity.getPersistentData().m_128461_("SummonerUUID"))
									&& !entityiterator.getPersistentData().m_128461_("SummonerUUID").equals(entity.getPersistentData().m_128461_("SummonerUUID")))) {
								// Unlike the normal bite's hold, this one goes only to entities
								// that pass the summoner filter, and it is added before the 10
								// damage in the same pass.
								if (entityiterator instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_(Attributes.f_22278_) && !_livEnt.m_21051_(Attributes.f_22278_).m_22109_(BITE_HOLD))
									_livEnt.m_21051_(Attributes.f_22278_).m_22118_(BITE_HOLD);
								entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), entity), 10);
								// Each entity hit gets f_19597_ at amplifier 6 for 20 ticks,
								// renewed on every damage step through the hold.
								if (entityiterator instanceof LivingEntity _livEnt) {
									if (!_livEnt.m_9236_().m_5776_())
										_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 6, (false), (false)));
								}
							}
						}
					}
				}
			} else if (entity.getPersistentData().m_128459_("HoldBite") == 61) {
				// At 61 the hold animation starts and BITE_HOLD is put on again, this time without
				// the summoner filter, so anything that entered the box after the step at 70 is
				// caught too.
				if (entity instanceof HookwormEntity) {
					((HookwormEntity) entity).setAnimation("AmbushBiteHold");
				}
				{
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.m_20238_(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						if (entity != entityiterator) {
							if (entityiterator instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_(Attributes.f_22278_) && !_livEnt.m_21051_(Attributes.f_22278_).m_22109_(BITE_HOLD))
								_livEnt.m_21051_(Attributes.f_22278_).m_22118_(BITE_HOLD);
						}
					}
				}
			} else if (entity.getPersistentData().m_128459_("HoldBite") < 60 && entity.getPersistentData().m_128459_("HoldBite") > 0) {
				{
					// Runs on every call from 59 down to 1, giving 59 calls of m_6469_ with 3 for
					// each filtered entity that stays in the box; the strict comparison leaves 60
					// out.
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.m_20238_(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						if (entity != entityiterator) {
							if (entity.getPersistentData().m_128461_("SummonerUUID").equals("") || (!entityiterator.m_20149_().equals(entity.getPersistentData().m_128461_("SummonerUUID"))
									&& !entityiterator.getPersistentData().m_128461_("SummonerUUID").equals(entity.getPersistentData().m_128461_("SummonerUUID")))) {
								entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), entity), 3);
								if (entityiterator instanceof LivingEntity _livEnt) {
									if (!_livEnt.m_9236_().m_5776_())
										_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 6, (false), (false)));
								}
							}
						}
					}
				}
			} else if (entity.getPersistentData().m_128459_("HoldBite") == 0) {
				// At 0 the retreat animation replaces the hold animation, BITE_HOLD is removed
				// from living entities in the box with no filter, and NonContanctAttack is
				// cleared.
				if (entity instanceof HookwormEntity) {
					((HookwormEntity) entity).setAnimation("AmbushBiteRetreat");
				}
				{
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.m_20238_(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						if (entity != entityiterator) {
							if (entityiterator instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_(Attributes.f_22278_))
								_livEnt.m_21051_(Attributes.f_22278_).m_22130_(BITE_HOLD);
						}
					}
					entity.getPersistentData().m_128379_("NonContanctAttack", false);
				}
			}
		}
		if (entity.getPersistentData().m_128459_("LowAttack") > 0) {
			entity.getPersistentData().m_128347_("LowAttack", entity.getPersistentData().m_128459_("LowAttack") - 1);
			// Starting at 200, this matches 180, 160 … 0. The damage step at % 20 == 8 matches 188
			// … 8, so there are 10 hits of 6.
			if (entity.getPersistentData().m_128459_("LowAttack") % 20 == 0) {
				{
					Vec3 _center = new Vec3(x, y, z);
					// The low attack searches a wider box, 4 blocks each way, then keeps only
					// entities closer than 9 to the hookworm itself, measured from the entity
					// rather than from x, y, z.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.m_20238_(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator != entity && (entity.getPersistentData().m_128461_("SummonerUUID").equals("") || (!entityiterator.m_20149_().equals(entity.getPersistentData().m_128461_("SummonerUUID"))
								&& !entityiterator.getPersistentData().m_128461_("SummonerUUID").equals(entity.getPersistentData().m_128461_("SummonerUUID"))))) {
							// The animation is set inside the loop, so it plays only when at least
							// one filtered entity is in range; further matches set the same name
							// again.
							if (((entityiterator != null ? entity.m_20270_(entityiterator) : (float) (-1)) < 9)) {
								if (entity instanceof HookwormEntity) {
									((HookwormEntity) entity).setAnimation("Low floor attack");
								}
							}
						}
					}
				}
			}
			// Fires at 185, 165 … 5, three calls after each damage step and five calls before each
			// attack animation, because the countdown runs downward.
			if (entity.getPersistentData().m_128459_("LowAttack") % 20 == 5) {
				if (entity instanceof HookwormEntity) {
					((HookwormEntity) entity).setAnimation("Low floor idle");
				}
			}
			// The first hit of 6 comes on the 12th call, since the starting call already turns 200
			// into 199 and 188 is reached eleven calls later.
			if (entity.getPersistentData().m_128459_("LowAttack") % 20 == 8) {
				{
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.m_20238_(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator != entity && (entity.getPersistentData().m_128461_("SummonerUUID").equals("") || (!entityiterator.m_20149_().equals(entity.getPersistentData().m_128461_("SummonerUUID"))
								&& !entityiterator.getPersistentData().m_128461_("SummonerUUID").equals(entity.getPersistentData().m_128461_("SummonerUUID"))))) {
							if (((entityiterator != null ? entity.m_20270_(entityiterator) : (float) (-1)) < 9)) {
								entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), entity), 6);
							}
						}
					}
				}
			}
			// Comes after the modulo checks so that at 0 "LowRetreat" replaces the "Low floor
			// attack" animation set in the same call.
			if (entity.getPersistentData().m_128459_("LowAttack") == 0) {
				if (entity instanceof HookwormEntity) {
					((HookwormEntity) entity).setAnimation("LowRetreat");
				}
				// Only this 0 step clears the flag, once all ten hits have passed.
				entity.getPersistentData().m_128379_("NonContanctAttack", false);
			}
		}
		// Decremented last, so an attack started this call already leaves the cooldown one below
		// its set value.
		if (entity.getPersistentData().m_128459_("AttackingCD") > 0) {
			entity.getPersistentData().m_128347_("AttackingCD", entity.getPersistentData().m_128459_("AttackingCD") - 1);
		}
	}
}
