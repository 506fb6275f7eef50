/*
 * Starts one of two smallpox domains for an entity holding a positive "Smallpox Deity" count,
 * choosing by whether a MaximumOutput query run as the entity prints exactly "true". Both branches
 * proceed only while MaxSmallpoxDomainTimer and FlowSmallpoxDomainTimer are at or below 0. The
 * maximum branch calls SetupSmallpoxDomainProcedure and starts its long timer only on every second
 * use. The other branch calls SmallpoxOffBrandDomainProcedure, sets FlowSmallpoxDomainTimer at
 * once and charges 1000 energy by command. The deity count is only read here, and x, y, z are only
 * passed on.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class SmallpoxTimerProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity.getPersistentData().m_128459_("Smallpox Deity") > 0) {
			// Messages from the command are gathered into result by the anonymous source below;
			// with m_5776_ true or no m_20194_ server nothing is captured, which cannot equal
			// "true", so the flow branch is taken.
			if (new Object() {
				public String getResult(Entity ent, String command) {
					StringBuilder result = new StringBuilder();
					if (!ent.m_9236_().m_5776_() && ent.m_20194_() != null) {
						CommandSourceStack consumer = new CommandSourceStack(new CommandSource() {
							@Override
							public void m_213846_(Component message) {
								result.append(message.getString());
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
						}, ent.m_20182_(), ent.m_20155_(), ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4, ent.m_7755_().getString(), ent.m_5446_(), ent.m_9236_().m_7654_(), ent);
						ent.m_20194_().m_129892_().m_230957_(consumer, command);
					}
					return result.toString();
				}
			}.getResult(entity, "/cursedfate Datapack ReturnAndPrint @s MaximumOutput").equals("true")) {
				// Both timers must be at or below 0, so a running timer from either branch blocks
				// both kinds of domain.
				if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).MaxSmallpoxDomainTimer <= 0 && (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).FlowSmallpoxDomainTimer <= 0) {
					{
						// MaxSmallpoxTimer is set to 1100 on every maximum activation, unlike
						// MaxSmallpoxDomainTimer, which is set only on every second one below.
						double _setval = 1100;
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.MaxSmallpoxTimer = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					SetupSmallpoxDomainProcedure.execute(world, x, y, z, entity);
					if ((entity) instanceof Player _player)
						_player.m_6915_();
					{
						// The counter is re-read after this write, so the check below sees the new
						// value when the capability is present.
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).MaxSmallpoxDomainCounter + 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.MaxSmallpoxDomainCounter = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// From 0, the first activation makes the counter 1 and leaves
					// MaxSmallpoxDomainTimer alone, so the gate stays open. The second makes it 2,
					// starts the 2400 timer and resets the counter to 0.
					if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).MaxSmallpoxDomainCounter == 2) {
						{
							double _setval = 2400;
							entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.MaxSmallpoxDomainTimer = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							double _setval = 0;
							entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.MaxSmallpoxDomainCounter = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				}
			} else {
				if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).MaxSmallpoxDomainTimer <= 0 && (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).FlowSmallpoxDomainTimer <= 0) {
					{
						double _setval = 300;
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.FlowSmallpoxTimer = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Unlike the maximum branch, this path blocks further domains at once by
					// setting FlowSmallpoxDomainTimer to 1400 right after the domain is set up.
					SmallpoxOffBrandDomainProcedure.execute(world, x, y, z, entity);
					if ((entity) instanceof Player _player)
						_player.m_6915_();
					{
						double _setval = 1400;
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.FlowSmallpoxDomainTimer = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// The 1000 cost is charged after the domain starts, and this method makes no
					// energy check before it.
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								("/cursedfate Addon AddCursedEnergy @s -1000"));
				}
			}
		} else {
			// Only a count of exactly 0 sends the message, so a negative count does nothing; the
			// message goes only to a Player whose m_5776_ is false.
			if (entity.getPersistentData().m_128459_("Smallpox Deity") == 0) {
				if ((entity) instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You must consume Smallpox deity first"), (true));
			}
		}
	}
}
