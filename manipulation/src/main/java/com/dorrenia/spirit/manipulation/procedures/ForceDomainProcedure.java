/*
 * Starts a forced domain on the caller's summoned smallpox deity. It needs SmallpoxSummoned above
 * zero and SmallpoxCurseForceCD at exactly zero. Then it flags and animates each matching
 * SmallpoxDeityEntity, sets the cooldown to 2000 and runs a command that adds -500 cursed energy
 * to the caller. With no summon it only sends a message, and while the cooldown is running it does
 * nothing.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.entity.SmallpoxDeityEntity;
import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class ForceDomainProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SmallpoxSummoned > 0) {
			// Only an exact zero passes, so any fraction left in the double cooldown blocks the
			// call.
			if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SmallpoxCurseForceCD == 0) {
				if (world instanceof ServerLevel _level) {
					// A deity matches when its SummonerUUID tag equals the caller's m_20149_()
					// string, and every match in the level is flagged, not just the first.
					for (Entity entityiterator : _level.m_8583_()) {
						if (entityiterator instanceof LivingEntity
								&& entityiterator instanceof SmallpoxDeityEntity && entityiterator.getPersistentData()
										.m_128461_("SummonerUUID").equals(entity.m_20149_())) {
							entityiterator.getPersistentData().m_128379_("ForceAwkeningDomain", true);
							if (entityiterator instanceof SmallpoxDeityEntity animatable)
								animatable.setAnimation("domain_expansion1");
						}
					}
				}
				{
					// The cooldown and the energy cost below apply even when no deity matched or
					// the world is not a ServerLevel.
					double _setval = 2000;
					entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.SmallpoxCurseForceCD = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				// Runs the command as the caller at permission level 4, but only when m_5776_() is
				// false and m_20194_() returns a server.
				;if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
							entity.m_20182_(), entity.m_20155_(),
							entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
							entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
							"/cursedfate Addon AddCursedEnergy @s -500");
				if (entity instanceof Player _player)
					_player.m_6915_();
			}
		} else {
			// The message goes only to a Player whose level reports m_5776_() false.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You must summon Smallpox Deity first"), true);
		}
	}
}
