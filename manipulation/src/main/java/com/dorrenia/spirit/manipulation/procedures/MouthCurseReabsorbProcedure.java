/*
 * Reabsorbs every mouth curse summoned by the given entity, one at a time, as long as the entity
 * can pay for each. On a server level, every living entity whose registry key is
 * "cursedfate:mouth_curse" and whose persistent "SummonerUUID" matches the entity's m_20149_
 * string is checked. Before each one is taken, a command reads the entity's cursed energy and the
 * printed value must be at least 50. On success, two persistent counters are raised and four
 * capability fields are adjusted, then 50 energy is removed by a second command and m_146870_ is
 * called on the curse.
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

public class MouthCurseReabsorbProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof ServerLevel _level) {
			// Entities are collected into a list first, so the loop walks a fixed snapshot while
			// matched curses are handled inside it.
			for (Entity entityiterator : StreamSupport.stream(_level.m_8583_().spliterator(), false).toList()) {
				if (entityiterator instanceof LivingEntity) {
					// The type is matched by its full registry key string, so curses of any other
					// namespace or path are skipped.
					if (ForgeRegistries.ENTITY_TYPES.getKey(entityiterator.m_6095_()).toString()
							.equals("cursedfate:mouth_curse")) {
						// Only curses whose stored summoner string equals this entity's m_20149_
						// value belong to it. A curse without the tag yields whatever m_128461_
						// returns for a missing key, which must not match.
						if (entityiterator.getPersistentData().m_128461_("SummonerUUID")
								.equals((entity.m_20149_()))) {
							// The energy is read again for each matched curse, so after one
							// payment of 50 the next curse checks the lowered total. For example,
							// 120 energy pays for two curses and stops at the third, where 20 is
							// left. Any output that does not parse as a number counts as 0, which
							// always fails this test.
							if (50 <= new Object() {
								double convert(String s) {
									try {
										return Double.parseDouble(s.trim());
									} catch (Exception e) {
									}
									return 0;
								}
							}.convert(new Object() {
								// Runs the command as the entity with permission level 4 and
								// collects its printed text. Every message sent to the custom
								// source is appended to one buffer, so several messages are joined
								// without separators before parsing. On the client side, or with
								// no server, the result is an empty string, which parses as 0.
								public String getResult(Entity ent, String command) {
									StringBuilder result = new StringBuilder();
									if (!ent.m_9236_().m_5776_() && ent.m_20194_() != null) {
										CommandSource dataConsumer = new CommandSource() {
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
										};
										ent.m_20194_().m_129892_().m_230957_(
												new CommandSourceStack(dataConsumer, ent.m_20182_(), ent.m_20155_(),
														ent.m_9236_() instanceof ServerLevel
																? (ServerLevel) ent.m_9236_() : null,
														4, ent.m_7755_().getString(), ent.m_5446_(),
														ent.m_9236_().m_7654_(), ent),
												command);
									}
									return result.toString();
								}
							}.getResult(entity, "/cursedfate Datapack ReturnAndPrint @s CursedEnegry"))) {
								// The persistent tags "Mouth Curse" and "Third" each grow by one.
								// A missing tag is read through m_128459_ and then increased by
								// one.
								entity.getPersistentData().m_128347_("Mouth Curse",
										(entity.getPersistentData().m_128459_("Mouth Curse") + 1));
								entity.getPersistentData().m_128347_("Third",
										(entity.getPersistentData().m_128459_("Third") + 1));
								// Each capability field follows the same read-then-write pattern:
								// the new value is computed from the current one, or from a
								// default PlayerVariables if the capability is absent, but it is
								// stored and synced only when the capability is present.
								// MouthCurseSummoned drops by one while ThirdGrade, MouthCurseAmmo
								// and CursesCount each rise by one.
								double _setval = entity.getCapability(
										CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MouthCurseSummoned
										- 1;
								entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY,
										null).ifPresent(capability -> {
											capability.MouthCurseSummoned = _setval;
											capability.syncPlayerVariables(entity);
										});
								double _setval1 = entity.getCapability(
										CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ThirdGrade
										+ 1;
								entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY,
										null).ifPresent(capability -> {
											capability.ThirdGrade = _setval1;
											capability.syncPlayerVariables(entity);
										});
								double _setval2 = entity.getCapability(
										CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MouthCurseAmmo
										+ 1;
								entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY,
										null).ifPresent(capability -> {
											capability.MouthCurseAmmo = _setval2;
											capability.syncPlayerVariables(entity);
										});
								double _setval3 = entity.getCapability(
										CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).CursesCount
										+ 1;
								entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY,
										null).ifPresent(capability -> {
											capability.CursesCount = _setval3;
											capability.syncPlayerVariables(entity);
										});
								{
									// The energy cost runs through a second command with the
									// CommandSource.f_80164_ source, so nothing it prints is
									// collected here. It runs only under the same server-side
									// check as the read.
									Entity _ent = entity;
									if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
										_ent.m_20194_().m_129892_().m_230957_(
												new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
														_ent.m_9236_() instanceof ServerLevel
																? (ServerLevel) _ent.m_9236_() : null,
														4, _ent.m_7755_().getString(), _ent.m_5446_(),
														_ent.m_9236_().m_7654_(), _ent),
												"/cursedfate Addon AddCursedEnergy @s -50");
									}
								}
								// The curse is handled last, after the payment, and only when
								// m_5776_ on its own level is false.
								if (!entityiterator.m_9236_().m_5776_())
									entityiterator.m_146870_();
							}
						}
					}
				}
			}
		}
	}
}
