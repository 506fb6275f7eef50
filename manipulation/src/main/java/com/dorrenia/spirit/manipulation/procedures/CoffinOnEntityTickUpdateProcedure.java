/*
 * Holds entities near a point in place each time it is called and steps up what happens to them,
 * driven by a counter in the coffin entity's persistent data. Every call raises DeathTimer by one
 * and collects the entities in a small box around (x, y, z), nearest first. Each one that passes
 * the filter is teleported to the centre and given a short effect. At counts 30, 60 and 70 the
 * procedure applies longer effects, summons a rock and finally removes the coffin. The counter is
 * the only state carried between calls, so the steps depend on calls arriving one count at a time.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.entity.RockEntity;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class CoffinOnEntityTickUpdateProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The checks below test DeathTimer for exact equality, so a count that is skipped or
		// repeated skips or repeats its step.
		entity.getPersistentData().m_128347_("DeathTimer", (entity.getPersistentData().m_128459_("DeathTimer") + 1));

		Vec3 center = new Vec3(x, y, z);

		// The box is built from the single point center with m_82400_(1.5), the predicate accepts
		// every entity, and sorting by m_20238_ against center fixes the order in which entities
		// are handled.
		List<Entity> foundEntities = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(1.5), e -> true)
				.stream()
				.sorted(Comparator.comparingDouble(e -> e.m_20238_(center)))
				.toList();

		// The timer checks sit inside this loop, so they fire only on a call where at least one
		// entity passes the filter, and once for each such entity. Only the removal at 70 is
		// repeated after the loop.
		for (Entity entityiterator : foundEntities) {
			// Skip the rock, the coffin itself, its summoner's allies and the domain caster
			if (!(entityiterator instanceof RockEntity || entityiterator == entity)
					&& (entity.getPersistentData().m_128461_("SummonerUUID").equals("")
							|| !((entityiterator.m_20149_()).equals(entity.getPersistentData().m_128461_("SummonerUUID"))
									|| (entityiterator.getPersistentData().m_128461_("SummonerUUID")).equals(entity.getPersistentData().m_128461_("SummonerUUID"))))
					&& !(entityiterator.m_20149_()).equals(entity.getPersistentData().m_128461_("DomainCaster"))) {
				{
					// The teleport is a "tp @s" command run with the caught entity as source, so
					// @s is that entity; the coordinates are concatenated as doubles, for example
					// "tp @s 10.5 64.0 -3.5".
					Entity _ent = entityiterator;
					if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
						_ent.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel $_level ? $_level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
								("tp @s " + x + " " + y + " " + z));
					}
				}
				// This effect lasts 20 ticks at amplifier 100, and the final false argument hides
				// its particles.
				if (entityiterator instanceof LivingEntity _livEnt) {
					if (!_livEnt.m_9236_().m_5776_())
						_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 100, false, false));
				}
				// Entities whose m_6336_ is MobType.f_21641_ get f_19601_ at count 60; all others,
				// including entities that are not a LivingEntity, take the else branch and its
				// f_19602_.
				if (entityiterator instanceof LivingEntity _livEnt13 && _livEnt13.m_6336_() == MobType.f_21641_) {
					// Only the coffin is removed here, not the caught entity, and the loop carries
					// on teleporting any entities still left in the list.
					if (entity.getPersistentData().m_128459_("DeathTimer") == 70) {
						if (!entity.m_9236_().m_5776_())
							entity.m_146870_();
					} else if (entity.getPersistentData().m_128459_("DeathTimer") == 60) {
						// The effect lasts 2535 ticks, at amplifier 1000.
						if (entityiterator instanceof LivingEntity _livEnt)
							if (!_livEnt.m_9236_().m_5776_())
								_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 2535, 1000, false, false));
					} else if (entity.getPersistentData().m_128459_("DeathTimer") == 30) {
						// At count 30 each caught LivingEntity gets f_19615_ for 400 ticks at
						// amplifier 100.
						if (entityiterator instanceof LivingEntity _livEnt)
							if (!_livEnt.m_9236_().m_5776_())
								_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 400, 100, false, false));
						{
							// The summon runs with the coffin as source, so "~ ~10 ~" places the
							// rock 10 blocks above the coffin; two caught entities at count 30
							// mean two rocks.
							Entity _ent = entity;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(),
										_ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										("/summon cursed_spirit_manipulation:rock ~ ~10 ~"));
							}
						}
					}
				} else {
					// A caught entity that is not a LivingEntity lands in this branch, where the
					// instanceof checks skip every effect; only the rock summon at 30 and the
					// removal at 70 still happen.
					if (entity.getPersistentData().m_128459_("DeathTimer") == 70) {
						if (!entity.m_9236_().m_5776_())
							entity.m_146870_();
					} else if (entity.getPersistentData().m_128459_("DeathTimer") == 60) {
						if (entityiterator instanceof LivingEntity _livEnt)
							if (!_livEnt.m_9236_().m_5776_())
								_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19602_, 2535, 1000, false, false));
					} else if (entity.getPersistentData().m_128459_("DeathTimer") == 30) {
						if (entityiterator instanceof LivingEntity _livEnt)
							if (!_livEnt.m_9236_().m_5776_())
								_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 400, 100, false, false));
						{
							Entity _ent = entity;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(),
										_ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										("/summon cursed_spirit_manipulation:rock ~ ~10 ~"));
							}
						}
					}
				}
			}
		}
		// The coffin leaves at 70 even when nothing is held any more, for example once its catch
		// has died and been removed.
		if (entity.getPersistentData().m_128459_("DeathTimer") == 70) {
			if (!entity.m_9236_().m_5776_())
				entity.m_146870_();
		}
	}
}
