/*
 * Reabsorbs the caller's summoned Ganesha entities on a server level. For each GaneshaEntity whose
 * SummonerUUID tag matches the caller, it runs a command that prints the caller's cursed energy,
 * parses that text, and goes on only if the value is at least 450. Each match costs 450 energy
 * through a second command and raises the Ganesha and Special persistent counters. It also adjusts
 * four synced player variables, then calls m_146870_() on the Ganesha when that entity's level
 * reports m_5776_() false.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.entity.GaneshaEntity;
import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import java.util.stream.StreamSupport;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class GaneshaReabsorbProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof ServerLevel _level) {
			// The loop walks a list built before it starts rather than the live iterable, since
			// the body alters entities as it goes.
			for (Entity entityiterator : StreamSupport.stream(_level.m_8583_().spliterator(), false).toList()) {
				// The && chain short-circuits, so the energy query runs only for an entity already
				// matched by type and SummonerUUID. Each later match re-runs the query and is
				// tested against whatever the command then reports, for example 1000 before the
				// first deduction and 550 after it if the cost lands.
				if (entityiterator instanceof LivingEntity && entityiterator instanceof GaneshaEntity
						&& entityiterator.getPersistentData().m_128461_("SummonerUUID").equals(entity.m_20149_())
						&& (450 <= new Object() {
							// Parses the trimmed command output. Any exception, such as text that
							// is not a number or several messages run together, yields 0, which
							// fails the 450 check; " 600 " parses to 600 and passes.
							double convert(String s) {
								try {
									return Double.parseDouble(s.trim());
								} catch (Exception e) {
								}
								return 0;
							}
						}.convert(new Object() {
							// Runs cmd as the given entity at permission level 4 and joins every
							// message sent back into one string. When m_5776_() is true or there
							// is no server, it returns an empty string, which converts to 0.
							public String getResult(Entity _ent, String cmd) {
								StringBuilder _retval = new StringBuilder();
								if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
									// For the result, only the message callback counts: it appends
									// each incoming message's text to the buffer.
									CommandSource _datacs = new CommandSource() {
										@Override
										public void m_213846_(Component message) {
											_retval.append(message.getString());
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
											new CommandSourceStack(_datacs, _ent.m_20182_(), _ent.m_20155_(),
													_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
													_ent.m_7755_().getString(), _ent.m_5446_(),
													_ent.m_9236_().m_7654_(), _ent),
											cmd);
								}
								return _retval.toString();
							}
						}.getResult(entity, "/cursedfate Datapack ReturnAndPrint @s CursedEnegry")))) {
					// Charges the 450 that the check required, as a command run for the caller
					// under the same server guard.
					;if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_()
								.m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(),
										entity.m_20155_(),
										entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4,
										entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(),
										entity),
										"/cursedfate Addon AddCursedEnergy @s -450");
					// Both persistent counters go up by one per reabsorbed Ganesha, by reading the
					// current double and writing back the sum.
					entity.getPersistentData().m_128347_("Ganesha", (entity.getPersistentData().m_128459_("Ganesha")) + 1);
					entity.getPersistentData().m_128347_("Special", (entity.getPersistentData().m_128459_("Special")) + 1);
					{
						// Each capability update reads its value through orElse and writes it
						// inside ifPresent, so nothing is stored when the capability is absent;
						// each write also calls syncPlayerVariables.
						double _setval = (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()))
										.GaneshaCurseSummoned
								- 1;
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.GaneshaCurseSummoned = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
					{
						// CursesCount rises by one for each reabsorbed Ganesha, while
						// GaneshaCurseSummoned above drops by one.
						double _setval = (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).CursesCount
								+ (1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.CursesCount = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
					{
						// The returned Ganesha adds one to GaneshaCurseAmmo, the field that the
						// Ganesha display and cooldown conditions compare against zero.
						double _setval = (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).GaneshaCurseAmmo
								+ (1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.GaneshaCurseAmmo = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
					{
						// SpecialGrade rises by one alongside the Special persistent counter.
						double _setval = (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SpecialGrade
								+ (1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.SpecialGrade = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
					// The Ganesha itself is handled last, after the caller's counters, and only
					// when its own level reports m_5776_() false.
					if (!entityiterator.m_9236_().m_5776_())
						entityiterator.m_146870_();
				}
			}
		}
	}
}
