/*
 * Converts the caller's summoned elephant curses back into stored charges, paying cursed energy
 * for each one. On a server level it walks a fixed list of the level's entities. It picks living
 * ones whose registry key is cursedfate:elephant_curse and whose SummonerUUID tag matches the
 * caller's UUID string. For each match it asks the cursedfate command for the caller's energy, and
 * at 300 or more it raises the caller's Elephant Curse and First counters, adjusts four capability
 * fields, deducts 300 energy by command and removes the curse entity.
 * FlowAssimilationTimerProcedure requires that Elephant Curse counter to be positive.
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

public class ElephantCurseReabsorbProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Any world that is not a ServerLevel does nothing, because only a ServerLevel supplies
		// the entity list walked here.
		if (world instanceof ServerLevel _level) {
			// The stream is collected into a list before looping, so removing a matching entity
			// inside the loop does not change the sequence being walked.
			for (Entity entityiterator : StreamSupport.stream(_level.m_8583_().spliterator(), false).toList()) {
				// The energy check and the 300 cost apply once per matching entity, not once per
				// call.
				if (entityiterator instanceof LivingEntity && ForgeRegistries.ENTITY_TYPES.getKey(entityiterator.m_6095_()).toString().equals("cursedfate:elephant_curse")
						&& (entityiterator.getPersistentData().m_128461_("SummonerUUID")).equals(entity.m_20149_())) {
					// The printed energy text is trimmed and parsed. Any parse failure, including
					// the empty string returned when the command cannot run, becomes 0 and fails
					// the check. For example, "450" passes and "299.5" does not.
					if (300 <= new Object() {
						double convert(String s) {
							try {
								return Double.parseDouble(s.trim());
							} catch (Exception e) {
							}
							return 0;
						}
					}.convert((new Object() {
						// Runs the command as the entity and collects the text it prints
						public String getResult(Entity _ent, String _cmd) {
							final StringBuilder result = new StringBuilder();
							// Output is collected only for a server-side entity that has a server;
							// otherwise the result stays empty.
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
								}, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _sl ? _sl : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
										_ent.m_9236_().m_7654_(), _ent),
										_cmd);
							return result.toString();
						}
					}.getResult(entity, "/cursedfate Datapack ReturnAndPrint @s CursedEnegry")))) {
						// Missing tags read as 0, so the first absorption stores 1 in each
						// counter.
						entity.getPersistentData().m_128347_("Elephant Curse", (entity.getPersistentData().m_128459_("Elephant Curse") + 1));
						entity.getPersistentData().m_128347_("First", (entity.getPersistentData().m_128459_("First") + 1));
						{
							// Each new value is read through orElse but written only inside
							// ifPresent, so an entity without the capability gets no change. Each
							// write is followed by its own sync.
							double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ElephantCurseSummoned
									- 1;
							entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.ElephantCurseSummoned = _setval;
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
							double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ElephantCurseAmmo
									+ 1;
							entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.ElephantCurseAmmo = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							// The cost is charged only after the counters and all four fields are
							// updated, through a command whose output is not collected.
							Entity _ent = entity;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								_ent.m_20194_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _sl ? _sl : null, 4, _ent.m_7755_().getString(),
												_ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										"/cursedfate Addon AddCursedEnergy @s -300");
							}
						}
						// The curse entity is removed last, and only on the server side, once its
						// charge has been credited.
						if (!entityiterator.m_9236_().m_5776_())
							entityiterator.m_146870_();
					}
				}
			}
		}
	}
}
