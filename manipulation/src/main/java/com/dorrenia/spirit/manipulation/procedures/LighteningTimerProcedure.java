/*
 * Fires the elephant curse's forced ability for a player-like entity, but only when
 * ElephantCurseSummoned is above 0 and ElephantCurseForceCD is exactly 0. On success it sets
 * LightiningTimer to 200 and the cooldown to 800, then deducts 250 cursed energy through a server
 * command and calls m_6915_ on players. When nothing is summoned, the player gets a message
 * instead.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class LighteningTimerProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Without the capability, orElse supplies fresh PlayerVariables for the reads only; the
		// ifPresent writes below then do nothing.
		if (((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).ElephantCurseSummoned > 0)) {
			// Any cooldown value other than exactly 0, including a negative one, makes the call do
			// nothing.
			if (((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).ElephantCurseForceCD == 0)) {
				{
					double _setval = 200;
					// Each value is set and synced in its own ifPresent, so the entity is synced
					// twice.
					entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.LightiningTimer = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 800;
					entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ElephantCurseForceCD = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					// The command source sits at the entity's position and rotation, with
					// permission level 4 and the entity as executor, so @s resolves to it.
					_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
							_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"/cursedfate Addon AddCursedEnergy @s -250");
				}
				if (entity instanceof Player _player)
					_player.m_6915_();
			}
		} else {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You must Summon Elephant Curse first"), (true));
		}
	}
}
