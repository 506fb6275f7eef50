/*
 * Takes back the curses an entity has summoned. On a server level it scans every entity the
 * level's m_8583_ call yields and keeps those whose persistent "SummonerUUID" string equals the
 * owner's m_20149_() value. It sorts them into seven kinds, by registry key text or by class. For
 * each kind it reads the owner's cursed energy by running a command and parsing the captured
 * output. Only if that reaches the kind's cost does it update the owner's persistent tallies and
 * capability counters, run a command that subtracts the cost, and remove the curse. The number
 * taken back is added to CursesCount once, after the scan.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.entity.GaneshaEntity;
import com.dorrenia.spirit.manipulation.entity.HookwormEntity;
import com.dorrenia.spirit.manipulation.entity.RainbowDragonEntity;
import com.dorrenia.spirit.manipulation.entity.SmallpoxDeityEntity;
import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import java.util.stream.StreamSupport;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Has no fields and one static entry point, so every call works only from the owner's stored data
 * and the entities in the level at that moment.
 */
public class ReabsorbProcedure {
	/**
	 * Expects the summoning entity, whose capability holds the PlayerVariables counters; world is
	 * used only to get the server level to scan. A null entity returns at once. A world that is
	 * not a ServerLevel skips the scan but still reaches the final CursesCount write, which then
	 * adds 0.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Counts the curses taken back during this call. It is a double because it is added
		// straight onto the double CursesCount at the end; reabsorbing one Mouth Curse and one
		// Hookworm leaves it at 2.
		double AbsorbedAmount = 0;
		// Takes back every curse summoned by this entity that it has enough cursed energy for, paying that energy
		if (world instanceof ServerLevel _level) {
			// toList() copies the stream into a list before the body runs, so curses removed
			// inside the loop cannot disturb the iteration over the level's entities.
			for (Entity entityiterator : StreamSupport.stream(_level.m_8583_().spliterator(), false).toList()) {
				// A curse is handled only if its stored SummonerUUID text equals the owner's
				// m_20149_() string exactly; a curse tagged for any other owner is left alone.
				if (entityiterator.getPersistentData().m_128461_("SummonerUUID").equals(entity.m_20149_())) {
					// The first three kinds are matched by the text of their registry key, since
					// no class for them is imported here. The other four are matched with
					// instanceof against this package's entity classes. Only the first branch that
					// matches runs for a given curse.
					if ((ForgeRegistries.ENTITY_TYPES.getKey(entityiterator.m_6095_())).toString().equals("cursedfate:mouth_curse")) {
						// Mouth Curse costs 50. The parsed energy must be at least 50, so exactly
						// 50 passes and 49.9 does not.
						if (50 <= new Object() {
							// Parses the trimmed command output as a double. Any failure, such as
							// empty output or text around the number, becomes 0, so an unreadable
							// reply fails every cost check instead of throwing.
							double convert(String s) {
								try {
									return Double.parseDouble(s.trim());
								} catch (Exception e) {
								}
								return 0;
							}
						}.convert(new Object() {
							// Runs cmd as _ent through the server's command dispatcher with an
							// anonymous CommandSource that appends each message's plain text to
							// result, so whatever the command prints becomes the return value.
							// When the m_5776_ check fails or no server is present, nothing runs
							// and the empty string comes back, which convert turns into 0.
							public String getResult(Entity _ent, String cmd) {
								final StringBuilder result = new StringBuilder();
								if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
									_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(new CommandSource() {
										@Override
										public void m_213846_(Component message) {
											// Messages are joined with no separator. If the
											// command prints more than one message, the combined
											// text will not parse and the cost check fails.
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
									}, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
											cmd);
								// The builder is read only after the dispatcher call returns, so
								// the result holds only what the command printed while it ran.
								return result.toString();
							}
						}.getResult(entity, "/cursedfate Datapack ReturnAndPrint @s CursedEnegry"))) {
							// Each kind raises two persistent-data counters on the owner: one
							// named after the kind and one for its grade, here "Third". These are
							// separate from the capability fields updated below, so a new kind
							// needs both stores changed together.
							entity.getPersistentData().m_128347_("Mouth Curse", (entity.getPersistentData().m_128459_("Mouth Curse") + 1));
							entity.getPersistentData().m_128347_("Third", (entity.getPersistentData().m_128459_("Third") + 1));
							{
								// Each capability update reads and then writes. orElse supplies a
								// fresh PlayerVariables only so the read cannot fail, and
								// ifPresent skips the write when the capability is absent, so an
								// owner without it keeps its values. Example: MouthCurseSummoned 3
								// becomes 2.
								double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MouthCurseSummoned - 1;
								entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.MouthCurseSummoned = _setval;
									// syncPlayerVariables runs after every single field change, so
									// one reabsorb syncs once per field it touches.
									capability.syncPlayerVariables(entity);
								});
							}
							{
								// The returned curse goes back into the owner's stock:
								// MouthCurseAmmo 0 becomes 1.
								double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MouthCurseAmmo + 1;
								entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.MouthCurseAmmo = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							// Raised only after the cost check passed, so the final CursesCount
							// grows only by curses actually paid for.
							AbsorbedAmount = AbsorbedAmount + 1;
							{
								// ThirdGrade is raised by the Mouth Curse branch only, in step
								// with the "Third" persistent tally above.
								double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ThirdGrade + 1;
								entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.ThirdGrade = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							// The cost is paid by a command run as the owner with
							// CommandSource.f_80164_, so its output is not captured. The -50 must
							// stay equal to the 50 in the check, or the owner pays a different
							// amount than was checked. If the command lowers what the query
							// reports, later curses are checked against the reduced value.
							// Example: energy 400 with a Mouth Curse then an Elephant Curse gives
							// 400→350, then 350→50; in the other order it gives 400→100, then
							// 100→50.
							if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
								entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
										"/cursedfate Addon AddCursedEnergy @s -50");
							}
							// The curse is removed last, after every counter and the payment, and
							// only when its own level passes the m_5776_ check.
							if (!entityiterator.m_9236_().m_5776_())
								entityiterator.m_146870_();
						}
					} else if ((ForgeRegistries.ENTITY_TYPES.getKey(entityiterator.m_6095_())).toString().equals("cursedfate:elephant_curse")) {
						// Elephant Curse costs 300 and counts toward the First grade. Hookworm
						// shares both that cost and that grade.
						if (300 <= new Object() {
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
								if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
									_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(new CommandSource() {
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
									}, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
											cmd);
								return result.toString();
							}
						}.getResult(entity, "/cursedfate Datapack ReturnAndPrint @s CursedEnegry"))) {
							// "First" is also raised by the Hookworm branch, so this persistent
							// tally sums both first-grade kinds.
							entity.getPersistentData().m_128347_("Elephant Curse", (entity.getPersistentData().m_128459_("Elephant Curse") + 1));
							entity.getPersistentData().m_128347_("First", (entity.getPersistentData().m_128459_("First") + 1));
							{
								// ElephantCurseSummoned is lowered by one for each Elephant Curse
								// taken back. Nothing here clamps it, so a stored 0 becomes -1.
								double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ElephantCurseSummoned - 1;
								entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.ElephantCurseSummoned = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ElephantCurseAmmo + 1;
								entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.ElephantCurseAmmo = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							AbsorbedAmount = AbsorbedAmount + 1;
							{
								// FirstGrade rises in step with the "First" persistent tally
								// raised above.
								double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).FirstGrade + 1;
								entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.FirstGrade = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
								// The -300 mirrors the 300 threshold of this branch; change both
								// together.
								entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
										"/cursedfate Addon AddCursedEnergy @s -300");
							}
							// Removal is guarded by the curse's own level, while the payment above
							// is guarded by the owner's level and server.
							if (!entityiterator.m_9236_().m_5776_())
								entityiterator.m_146870_();
						}
					} else if ((ForgeRegistries.ENTITY_TYPES.getKey(entityiterator.m_6095_())).toString().equals("cursedfate:rugby_curse")) {
						// Rugby Curse costs 150 and is the only kind that raises the Second grade.
						// Example: with energy 200 the check passes, and if the payment subtracts
						// as its argument says, 50 remains.
						if (150 <= new Object() {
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
								if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
									_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(new CommandSource() {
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
									}, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
											cmd);
								return result.toString();
							}
						}.getResult(entity, "/cursedfate Datapack ReturnAndPrint @s CursedEnegry"))) {
							// Raises the "Rugby Curse" tally and the "Second" grade tally, which
							// no other branch touches.
							entity.getPersistentData().m_128347_("Rugby Curse", (entity.getPersistentData().m_128459_("Rugby Curse") + 1));
							entity.getPersistentData().m_128347_("Second", (entity.getPersistentData().m_128459_("Second") + 1));
							{
								// RugbyCurseSummoned drops by one and RugbyCurseAmmo rises by one
								// below, so their sum stays the same across a reabsorb.
								double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).RugbyCurseSummoned - 1;
								entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.RugbyCurseSummoned = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).RugbyCurseAmmo + 1;
								entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.RugbyCurseAmmo = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							AbsorbedAmount = AbsorbedAmount + 1;
							{
								// SecondGrade is raised only here.
								double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).SecondGrade + 1;
								entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.SecondGrade = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
								// The -150 mirrors the 150 threshold of this branch.
								entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
										"/cursedfate Addon AddCursedEnergy @s -150");
							}
							if (!entityiterator.m_9236_().m_5776_())
								entityiterator.m_146870_();
						}
					} else if (entityiterator instanceof GaneshaEntity) {
						// Ganesha is matched by class and costs 450, the highest cost here, shared
						// with Rainbow Dragon and Smallpox Deity. All three raise the Special
						// grade.
						if (450 <= new Object() {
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
								if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
									_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(new CommandSource() {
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
									}, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
											cmd);
								return result.toString();
							}
						}.getResult(entity, "/cursedfate Datapack ReturnAndPrint @s CursedEnegry"))) {
							entity.getPersistentData().m_128347_("Ganesha", (entity.getPersistentData().m_128459_("Ganesha") + 1));
							// "Special" is shared by three kinds, so it counts Ganesha, Rainbow
							// Dragon and Smallpox Deity reabsorbs together.
							entity.getPersistentData().m_128347_("Special", (entity.getPersistentData().m_128459_("Special") + 1));
							{
								// The Summoned and Ammo field names for this kind carry a Curse
								// suffix after Ganesha.
								double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).GaneshaCurseSummoned - 1;
								entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.GaneshaCurseSummoned = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).GaneshaCurseAmmo + 1;
								entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.GaneshaCurseAmmo = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							AbsorbedAmount = AbsorbedAmount + 1;
							{
								double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).SpecialGrade + 1;
								entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.SpecialGrade = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
								// The -450 mirrors the 450 threshold and is the same payment used
								// by the other two special-grade branches.
								entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
										"/cursedfate Addon AddCursedEnergy @s -450");
							}
							if (!entityiterator.m_9236_().m_5776_())
								entityiterator.m_146870_();
						}
					} else if (entityiterator instanceof RainbowDragonEntity) {
						// Rainbow Dragon repeats the Ganesha steps with its own counters and the
						// same 450 cost.
						if (450 <= new Object() {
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
								if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
									_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(new CommandSource() {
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
									}, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
											cmd);
								return result.toString();
							}
						}.getResult(entity, "/cursedfate Datapack ReturnAndPrint @s CursedEnegry"))) {
							entity.getPersistentData().m_128347_("Rainbow Dragon", (entity.getPersistentData().m_128459_("Rainbow Dragon") + 1));
							entity.getPersistentData().m_128347_("Special", (entity.getPersistentData().m_128459_("Special") + 1));
							{
								// The Summoned field here is named RainbowDragomCurseSummoned,
								// while the Ammo field below is RainbowDragonCurseAmmo; each must
								// be used exactly as spelled.
								double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).RainbowDragomCurseSummoned - 1;
								entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.RainbowDragomCurseSummoned = _setval;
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
								// In this branch SpecialGrade is raised before AbsorbedAmount.
								// These updates are independent, so their order does not change
								// the result.
								double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).SpecialGrade + 1;
								entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.SpecialGrade = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							AbsorbedAmount = AbsorbedAmount + 1;
							if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
								// The payment matches the 450 checked at the top of this branch.
								entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
										"/cursedfate Addon AddCursedEnergy @s -450");
							}
							if (!entityiterator.m_9236_().m_5776_())
								entityiterator.m_146870_();
						}
					} else if (entityiterator instanceof SmallpoxDeityEntity) {
						// Smallpox Deity also costs 450 and raises the Special grade.
						if (450 <= new Object() {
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
								if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
									_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(new CommandSource() {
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
									}, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
											cmd);
								return result.toString();
							}
						}.getResult(entity, "/cursedfate Datapack ReturnAndPrint @s CursedEnegry"))) {
							// The persistent tally key here is "Smallpox Deity", including the
							// space.
							entity.getPersistentData().m_128347_("Smallpox Deity", (entity.getPersistentData().m_128459_("Smallpox Deity") + 1));
							entity.getPersistentData().m_128347_("Special", (entity.getPersistentData().m_128459_("Special") + 1));
							{
								// This branch raises SmallpoxCurseAmmo before lowering
								// SmallpoxSummoned, the reverse of the other branches; the end
								// state is the same.
								double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).SmallpoxCurseAmmo + 1;
								entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.SmallpoxCurseAmmo = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).SmallpoxSummoned - 1;
								entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.SmallpoxSummoned = _setval;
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
							AbsorbedAmount = AbsorbedAmount + 1;
							if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
								// Paid after every counter update, as in every other branch, so a
								// failed payment still leaves the counters changed.
								entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
										"/cursedfate Addon AddCursedEnergy @s -450");
							}
							if (!entityiterator.m_9236_().m_5776_())
								entityiterator.m_146870_();
						}
					} else if (entityiterator instanceof HookwormEntity) {
						// Hookworm costs 300 and counts toward the First grade, like Elephant
						// Curse; its capability fields use the Worm prefix.
						if (300 <= new Object() {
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
								if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
									_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(new CommandSource() {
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
									}, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
											cmd);
								return result.toString();
							}
						}.getResult(entity, "/cursedfate Datapack ReturnAndPrint @s CursedEnegry"))) {
							// Raises the "Hookworm" tally and the "First" tally that Elephant
							// Curse also feeds.
							entity.getPersistentData().m_128347_("Hookworm", (entity.getPersistentData().m_128459_("Hookworm") + 1));
							entity.getPersistentData().m_128347_("First", (entity.getPersistentData().m_128459_("First") + 1));
							{
								double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).WormCurseSummoned - 1;
								entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.WormCurseSummoned = _setval;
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
							AbsorbedAmount = AbsorbedAmount + 1;
							{
								// FirstGrade is shared with the Elephant Curse branch, so it
								// counts both kinds.
								double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).FirstGrade + 1;
								entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.FirstGrade = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
								// The -300 mirrors the 300 threshold of this branch.
								entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
										"/cursedfate Addon AddCursedEnergy @s -300");
							}
							// Removal again comes last, once this curse's counters are updated and
							// its cost is paid.
							if (!entityiterator.m_9236_().m_5776_())
								entityiterator.m_146870_();
						}
					}
				}
			}
		}
		{
			// The count is added once after the loop instead of per curse, so CursesCount is
			// written and synced a single time. Example: CursesCount 5 with three curses taken
			// back becomes 8. With none taken back, or on a non-server world, the same value is
			// written back and still synced.
			double _setval = entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).CursesCount + AbsorbedAmount;
			entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.CursesCount = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
