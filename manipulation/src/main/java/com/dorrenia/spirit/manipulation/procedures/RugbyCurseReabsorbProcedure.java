/*
 * Lets a player take back their own summoned rugby curses. Each living entity of type
 * cursedfate:rugby_curse whose SummonerUUID tag equals the player's m_20149_ string is reabsorbed,
 * but only if a command reports at least 150 cursed energy. Reabsorbing raises the player's "Rugby
 * Curse" and "Second" persistent tags and adjusts four capability counters. It then spends 150
 * energy through a second command and calls m_146870_ on the curse. Nothing happens for a null
 * entity or a level that is not a ServerLevel.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import java.util.stream.StreamSupport;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class RugbyCurseReabsorbProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof ServerLevel _level) {
			// The level's entities are collected into a list before the loop, so the loop walks a
			// fixed list while curses are handled.
			for (Entity entityiterator : StreamSupport.stream(_level.m_8583_().spliterator(), false).toList()) {
				// The && chain short-circuits, so the energy command runs only for curses that
				// pass the type and summoner checks. It runs again for each such curse, so every
				// curse is checked against whatever the command reports at that moment.
				if (entityiterator instanceof LivingEntity && ForgeRegistries.ENTITY_TYPES.getKey(entityiterator.m_6095_()).toString().equals("cursedfate:rugby_curse")
						&& (entityiterator.getPersistentData().m_128461_("SummonerUUID")).equals(entity.m_20149_()) && 150 <= new Object() {
							// Parses the captured command text as a number; blank or non-numeric
							// output becomes 0, which fails the 150 check.
							double convert(String s) {
								try {
									return Double.parseDouble(s.trim());
								} catch (Exception e) {
								}
								return 0;
							}
						}.convert(new Object() {
							public String getResult(Entity _ent, String cmd) {
								final StringBuilder result = new StringBuilder();
								// The command runs only when this side check passes and a server
								// is present; otherwise the captured text stays empty and parses
								// to 0.
								if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
									CommandSource commandSource = new CommandSource() {
										@Override
										public void m_213846_(Component component) {
											// Every message the command sends back is appended
											// here, so the parsed text is all of its output joined
											// together.
											result.append(component.getString());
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
									// Runs the command as the player at permission level 4, with
									// this capturing source receiving the output.
									_ent.m_20194_().m_129892_().m_230957_(
											new CommandSourceStack(commandSource, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _sl ? _sl : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
													_ent.m_9236_().m_7654_(), _ent),
											cmd);
								}
								return result.toString();
							}
						}.getResult(entity, "/cursedfate Datapack ReturnAndPrint @s CursedEnegry"))) {
					{
						final String _tagName = "Rugby Curse";
						entity.getPersistentData().m_128347_(_tagName, (entity.getPersistentData().m_128459_(_tagName) + 1));
					}
					{
						final String _tagName = "Second";
						entity.getPersistentData().m_128347_(_tagName, (entity.getPersistentData().m_128459_(_tagName) + 1));
					}
					{
						// Each counter is read with a fresh PlayerVariables as fallback but
						// written only through ifPresent, so nothing is stored without the
						// capability; every write syncs separately.
						final double _value = (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).RugbyCurseSummoned - 1;
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.RugbyCurseSummoned = _value;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						final double _value = (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).CursesCount + 1;
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.CursesCount = _value;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						final double _value = (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).RugbyCurseAmmo + 1;
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.RugbyCurseAmmo = _value;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						final double _value = (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SecondGrade + 1;
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.SecondGrade = _value;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						Entity _ent = entity;
						// Spends the 150 energy that the check required by appending -150 to the
						// command text.
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
							_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent), "/cursedfate Addon AddCursedEnergy @s -" + 150);
					}
					if (!entityiterator.m_9236_().m_5776_())
						entityiterator.m_146870_();
				}
			}
		}
	}
}
