/*
 * On the server, reabsorbs the caller's rainbow dragons. For each RainbowDragonEntity whose
 * SummonerUUID matches the caller, it reads the caller's cursed energy by running a command and
 * capturing its text. If that value is at least 450, it deducts 450 and raises the caller's
 * persistent and capability counters, then discards the dragon. Energy is re-read for every
 * dragon, so with 800 energy and two dragons the first is absorbed, 350 remains and the second
 * stays.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.entity.RainbowDragonEntity;
import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import java.util.stream.StreamSupport;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class RainbowDragonReabsorbProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof ServerLevel _server) {
			// Only a ServerLevel gets this far, so a client-side call does nothing; every entity
			// the level yields is scanned.
			for (Entity entityiterator : StreamSupport.stream(_server.m_8583_().spliterator(), false).toList()) {
				if (entityiterator instanceof LivingEntity && (entityiterator instanceof RainbowDragonEntity)) {
					// Ownership is an exact string match between the dragon's SummonerUUID and the
					// caller's UUID string.
					if (entityiterator.getPersistentData().m_128461_("SummonerUUID").equals(entity.m_20149_())) {
						if (450 <= new Object() {
							// The captured text is trimmed and parsed as a double; any failure,
							// such as empty or non-numeric output, gives 0, which fails the 450
							// check.
							double convert(String s) {
								try {
									return Double.parseDouble(s.trim());
								} catch (Exception e) {
								}
								return 0;
							}
						}.convert(new Object() {
							public String getResult(Entity ent, String command) {
								final StringBuilder result = new StringBuilder();
								// Output is captured only on the server side with a server
								// present; otherwise the empty result parses to 0.
								if (!ent.m_9236_().m_5776_() && ent.m_20194_() != null) {
									CommandSource dataConsumer = new CommandSource() {
										@Override
										public void m_213846_(Component message) {
											// Every message the command sends is appended to the
											// same buffer, so several messages join into one
											// string that may no longer parse.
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
									};
									// The command runs at permission level 4 at the caller's
									// position and rotation, with the caller as the @s target.
									ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(dataConsumer, ent.m_20182_(), ent.m_20155_(), ent.m_9236_() instanceof ServerLevel ? (ServerLevel) ent.m_9236_() : null, 4, ent.m_7755_().getString(), ent.m_5446_(), ent.m_9236_().m_7654_(), ent), command);
								}
								return result.toString();
							}
						}.getResult(entity, "/cursedfate Datapack ReturnAndPrint @s CursedEnegry"))) {
							{
								Entity _ent = entity;
								// The 450 deduction goes through a second command whose output is
								// not read.
								if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
									_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
											"/cursedfate Addon AddCursedEnergy @s -450");
								}
							}
							// These persistent counters grow by one per absorbed dragon.
							entity.getPersistentData().m_128347_("Rainbow Dragon", entity.getPersistentData().m_128459_("Rainbow Dragon") + 1);
							entity.getPersistentData().m_128347_("Special", entity.getPersistentData().m_128459_("Special") + 1);
							{
								// Each capability field is read with a fresh PlayerVariables
								// fallback but written only through ifPresent. Without the
								// capability nothing is stored, and each change is synced on its
								// own.
								double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).RainbowDragomCurseSummoned - 1;
								entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.RainbowDragomCurseSummoned = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).CursesCount + 1;
								entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.CursesCount = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).RainbowDragonCurseAmmo + 1;
								entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.RainbowDragonCurseAmmo = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).SpecialGrade + 1;
								entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.SpecialGrade = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							// The dragon is discarded only after its cost and counters are
							// applied, and only on the server side.
							if (!entityiterator.m_9236_().m_5776_())
								entityiterator.m_146870_();
						}
					}
				}
			}
		}
	}
}
