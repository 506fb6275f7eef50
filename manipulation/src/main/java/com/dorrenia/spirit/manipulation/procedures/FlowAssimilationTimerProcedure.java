/*
 * Triggers the elephant assimilation ability for an entity whose persistent Elephant Curse
 * counter, raised by ElephantCurseReabsorbProcedure, is positive. It asks the cursedfate command
 * whether MaximumOutput is on and picks one of two modes. The maximum mode sets
 * MaximumOffBrandTimer to 100 and MaxAssimElephantAbilityCD to 400 and costs 400 energy. The base
 * mode sets FlowAssimElephantAbilityCD to 200 and BaseOffBrandTimer to 100 and costs 200. Either
 * mode fires only when both cooldowns are 0 or less, and a zero counter shows a message instead.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class FlowAssimilationTimerProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A negative counter matches neither this branch nor the zero check below, so it does
		// nothing.
		if (entity.getPersistentData().m_128459_("Elephant Curse") > 0) {
			// The collected output must equal "true" exactly, with no trimming, so an empty
			// result, extra spaces or any other text selects the base mode.
			if ((new Object() {
				// Runs the command as the entity and collects the text it prints
				public String getResult(Entity _ent, String _cmd) {
					final StringBuilder result = new StringBuilder();
					// Only a server-side entity with a server runs the command; elsewhere the
					// result is an empty string.
					if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
						_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(new CommandSource() {
							public void m_213846_(Component _component) {
								result.append(_component.getString());
							}

							public boolean m_6999_() {
								return true;
							}

							public boolean m_7028_() {
								return true;
							}

							public boolean m_6102_() {
								return false;
							}
						}, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _sl ? _sl : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
								_cmd);
					return result.toString();
				}
			}.getResult(entity, "/cursedfate Datapack ReturnAndPrint @s MaximumOutput")).equals("true")) {
				// Checking both cooldowns makes the two modes exclude each other: while the 400
				// MaxAssimElephantAbilityCD stays above 0, the base mode is blocked too.
				if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MaxAssimElephantAbilityCD) <= 0
						&& (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).FlowAssimElephantAbilityCD) <= 0) {
					entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MaximumOffBrandTimer = 100;
						capability.syncPlayerVariables(entity);
					});
					entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MaxAssimElephantAbilityCD = 400;
						capability.syncPlayerVariables(entity);
					});
					{
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
							// This path does not read the entity's energy before charging 400,
							// twice the base mode's cost. By contrast,
							// ElephantCurseReabsorbProcedure requires 300 first.
							_ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _sl ? _sl : null, 4, _ent.m_7755_().getString(),
											_ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									"/cursedfate Addon AddCursedEnergy @s -400");
						}
					}
					if (entity instanceof Player _player)
						_player.m_6915_();
				}
			} else {
				// The same gate as the maximum mode, so the 200 FlowAssimElephantAbilityCD set
				// below also blocks a maximum use while it stays above 0.
				if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MaxAssimElephantAbilityCD) <= 0
						&& (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).FlowAssimElephantAbilityCD) <= 0) {
					entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						// While this value is above 0, ElephantDisplayConditionProcedure returns
						// true.
						capability.FlowAssimElephantAbilityCD = 200;
						capability.syncPlayerVariables(entity);
					});
					entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.BaseOffBrandTimer = 100;
						capability.syncPlayerVariables(entity);
					});
					{
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
							_ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _sl ? _sl : null, 4, _ent.m_7755_().getString(),
											_ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									"/cursedfate Addon AddCursedEnergy @s -200");
						}
					}
					if (entity instanceof Player _player)
						_player.m_6915_();
				}
			}
		} else {
			if (entity.getPersistentData().m_128459_("Elephant Curse") == 0) {
				// The message is sent only from the server side, with the overlay flag set to
				// true.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You must Consume Elephant Curse First"), (true));
			}
		}
	}
}
