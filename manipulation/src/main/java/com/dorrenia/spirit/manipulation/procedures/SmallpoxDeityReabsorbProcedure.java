/*
 * Takes back the caller's summoned smallpox deities on the server. A deity qualifies when its
 * stored SummonerUUID matches the caller and a cursed-energy query, run as the caller, reports at
 * least 450. The caller then pays 450 through a second command. Each deity taken back raises the
 * caller's "Smallpox Deity" and "Special" persistent counts and adjusts four capability fields,
 * each synced after it is written. The query is re-run for every matching deity, so one call can
 * reclaim several deities while the reported value stays at or above 450.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.entity.SmallpoxDeityEntity;
import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import java.util.stream.StreamSupport;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class SmallpoxDeityReabsorbProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// A null caller does nothing, and the world must be a ServerLevel, so any other
		// LevelAccessor also leaves everything unchanged.
		if (entity == null)
			return;
		if (world instanceof ServerLevel _server) {
			// toList copies the entities into a fixed list before the loop, so discarding a deity
			// at the end of an iteration does not disturb the sequence being walked.
			for (Entity entityiterator : StreamSupport.stream(_server.m_8583_().spliterator(), false).toList()) {
				// The checks run left to right and stop at the first failure, so the energy
				// command is only issued for deities whose SummonerUUID string equals the caller's
				// m_20149_() value.
				if (entityiterator instanceof LivingEntity && (entityiterator instanceof SmallpoxDeityEntity && (entityiterator.getPersistentData().m_128461_("SummonerUUID")).equals(entity.m_20149_())) && 450 <= new Object() {
					double convert(String s) {
						try {
							// trim lets padded output such as " 500 " parse as 500.0; any text
							// that cannot be parsed falls back to 0, which is below 450 and so
							// rejects the deity.
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert(new Object() {
					public String getResult(Entity ent, String command) {
						StringBuilder result = new StringBuilder();
						// When m_5776_ is true or there is no m_20194_ server, no command runs and
						// nothing is captured, so the parse yields 0 and the deity stays.
						if (!ent.m_9236_().m_5776_() && ent.m_20194_() != null) {
							// The anonymous source appends every message the command sends to
							// result, which is how the printed value becomes the returned string;
							// the other three overrides return fixed flags.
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
				}.getResult(entity, "/cursedfate Datapack ReturnAndPrint @s CursedEnegry"))) {
					// The 450 cost is paid before any counter changes, through a command whose
					// output goes to CommandSource.f_80164_ instead of being captured.
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								("/cursedfate Addon AddCursedEnergy @s -450"));
					entity.getPersistentData().m_128347_("Smallpox Deity", (entity.getPersistentData().m_128459_("Smallpox Deity") + 1));
					entity.getPersistentData().m_128347_("Special", (entity.getPersistentData().m_128459_("Special") + 1));
					{
						// Each update reads the current value, falling back to a fresh
						// PlayerVariables when the capability is absent, then writes through
						// ifPresent; without the capability the computed value is dropped and
						// nothing is synced.
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).CursesCount + 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.CursesCount = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SmallpoxCurseAmmo + 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.SmallpoxCurseAmmo = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// SmallpoxSummoned drops by one for every deity taken back, and SpecialGrade
						// below rises by one, as on every other reabsorb path.
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SmallpoxSummoned - 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.SmallpoxSummoned = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SpecialGrade + 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.SpecialGrade = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Removal comes last, after all bookkeeping, and is skipped when the deity's
					// m_5776_ is true.
					if (!entityiterator.m_9236_().m_5776_())
						entityiterator.m_146870_();
				}
			}
		}
	}
}
