/*
 * Sets the names of six ability slots for the given entity by running one "/cursedfate Addon
 * SetAbilityN" command per slot, each aimed at the entity through @s. Every command is built and
 * sent the same way, at permission level 4 with the entity as the command's source entity, so @s
 * resolves to that entity. The slots are written in order from 1 to 6.
 */
package com.dorrenia.spirit.manipulation.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class AbiltiesNamesProcedure {

	/**
	 * A null entity returns before any command is sent; otherwise each block runs only when its
	 * m_5776_ check is false and m_20194_ is non-null, and because every block tests the same
	 * entity, either all six commands go out or none do.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			// Each command sits in its own block so the local names _ent and $_level can be
			// declared again for the next slot.
			Entity _ent = entity;
			if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
				// The text after the slot keyword is passed unchanged: @s, then a number, then the
				// display name, which may contain a slash or a space, as in "Summon/Withdraw" and
				// "Maximum Output".
				_ent.m_20194_().m_129892_().m_230957_(
					new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel $_level ? $_level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
					"/cursedfate Addon SetAbility1 @s 4 Absorb");
			}
		}

		{
			Entity _ent = entity;
			if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
				_ent.m_20194_().m_129892_().m_230957_(
					new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel $_level ? $_level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
					"/cursedfate Addon SetAbility2 @s 3 Summon/Withdraw");
			}
		}

		{
			Entity _ent = entity;
			if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
				_ent.m_20194_().m_129892_().m_230957_(
					new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel $_level ? $_level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
					"/cursedfate Addon SetAbility3 @s 2 Override");
			}
		}

		{
			Entity _ent = entity;
			if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
				_ent.m_20194_().m_129892_().m_230957_(
					new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel $_level ? $_level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
					"/cursedfate Addon SetAbility4 @s 5 Assimilation");
			}
		}

		{
			Entity _ent = entity;
			if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
				_ent.m_20194_().m_129892_().m_230957_(
					new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel $_level ? $_level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
					"/cursedfate Addon SetAbility5 @s 0 Maximum Output");
			}
		}

		{
			// The sixth slot uses the same number, 4, as the first slot.
			Entity _ent = entity;
			if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
				_ent.m_20194_().m_129892_().m_230957_(
					new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel $_level ? $_level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
					"/cursedfate Addon SetAbility6 @s 4 Uzumaki");
			}
		}
	}
}
