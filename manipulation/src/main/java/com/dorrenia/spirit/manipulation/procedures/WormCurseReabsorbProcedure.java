/*
 * Runs only on a ServerLevel and scans every entity from m_8583_ for living HookwormEntity
 * instances. Each one's persistent "SummonerUUID" string must equal the caller's m_20149_ value.
 * For each match, it runs a command to read the caller's CursedEnegry and parses the captured
 * text. When that value is at least 300, the caller's Hookworm and First counters and the
 * CursesCount, FirstGrade and WormCurseAmmo stats go up, WormCurseSummoned goes down, a command
 * removes 300 cursed energy, and the worm gets m_146870_. The energy command runs again for each
 * matching worm.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.entity.HookwormEntity;
import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import java.util.stream.StreamSupport;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class WormCurseReabsorbProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof ServerLevel _level) {
			// The entities are copied into a list first, so the loop walks a fixed snapshot rather
			// than the live iterable while worms are handled inside it.
			for (Entity entityiterator : StreamSupport.stream(_level.m_8583_().spliterator(), false).toList()) {
				// reabsorb the summoner's own hookworms while the summoner has at least 300 cursed energy
				if (entityiterator instanceof LivingEntity && ((entityiterator instanceof HookwormEntity)
						&& entityiterator.getPersistentData().m_128461_("SummonerUUID").equals(entity.m_20149_())
						&& 300 <= (new Object() {
							// Trims and parses the captured text as a double. Text that does not
							// parse, including output that was never captured, yields 0 and so
							// fails the 300 check.
							double convert(String s) {
								try {
									return Double.parseDouble(s.trim());
								} catch (Exception e) {
								}
								return 0;
							}
						}
								.convert(new Object() {
									// Runs _cmd as the given entity at permission level 4 and
									// returns every message sent to the capturing source, joined
									// into one string. Nothing runs when the level's m_5776_ is
									// true or m_20194_ is null.
									public String getResult(Entity _ent, String _cmd) {
										StringBuilder _retval = new StringBuilder();
										if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
											// The anonymous source appends each received message's
											// text to _retval; that capture is what getResult
											// returns.
											CommandSource _dataConsumer = new CommandSource() {
												public void m_213846_(Component message) {
													_retval.append(message.getString());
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
											};
											_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(_dataConsumer, _ent.m_20182_(), _ent.m_20155_(),
													_ent.m_9236_() instanceof ServerLevel _sl ? _sl : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent), _cmd);
										}
										return _retval.toString();
									}
								}.getResult(entity, "/cursedfate Datapack ReturnAndPrint @s CursedEnegry"))))) {
					// Each reabsorbed worm adds 1 to the caller's persistent Hookworm and First
					// numbers.
					entity.getPersistentData().m_128347_(("Hookworm"), (entity.getPersistentData().m_128459_(("Hookworm")) + 1));
					entity.getPersistentData().m_128347_(("First"), (entity.getPersistentData().m_128459_(("First")) + 1));
					{
						// Each stat is read with a fresh PlayerVariables as a fallback but written
						// only through ifPresent, so nothing changes without the capability. Every
						// write is synced straight away. For example, WormCurseSummoned 3 and
						// WormCurseAmmo 0 become 2 and 1.
						double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).WormCurseSummoned - 1;
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.WormCurseSummoned = _setval;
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
						double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).FirstGrade + 1;
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.FirstGrade = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).WormCurseAmmo + 1;
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.WormCurseAmmo = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
							// Pays the 300 cost by running the caller's AddCursedEnergy command
							// with -300. This stack uses CommandSource.f_80164_ rather than the
							// capturing source.
							_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _sl ? _sl : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent), "/cursedfate Addon AddCursedEnergy @s -300");
						}
					}
					// The worm's m_146870_ comes last, after all the caller's updates, and only
					// when its level's m_5776_ is false.
					if (!entityiterator.m_9236_().m_5776_())
						entityiterator.m_146870_();
				}
			}
		}
	}
}
