/*
 * Lets a player take back one of their own summoned curses near the block they are looking at, or
 * opens the reabsorbing menu when no such curse is found. The single static method first picks the
 * living entity nearest the player inside a box around the block hit by a 5-block look ray, then
 * compares that entity's SummonerUUID tag with the player's UUID. For an owned curse it matches
 * the type by registry id or entity class and reads the player's cursed energy by running a
 * command and parsing its captured output. If the energy meets that type's cost, it raises
 * per-type and per-grade counters in the player's persistent data and capability, syncing after
 * each field change, removes the curse and deducts the cost with a second command. Without an
 * owned target it opens ReabsorbingMenuMenu at the given coordinates for a server player.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.entity.GaneshaEntity;
import com.dorrenia.spirit.manipulation.entity.HookwormEntity;
import com.dorrenia.spirit.manipulation.entity.RainbowDragonEntity;
import com.dorrenia.spirit.manipulation.entity.SmallpoxDeityEntity;
import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;
import com.dorrenia.spirit.manipulation.world.inventory.ReabsorbingMenuMenu;

import io.netty.buffer.Unpooled;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds no state; all work happens in the static execute call, so repeated or concurrent calls
 * share nothing but the player's data and the world.
 */
public class ReabsorbOneCurseAndGUIProcedure {
	/**
	 * The x, y and z arguments are used only for the block position handed to the menu; the target
	 * search works entirely from the entity's own look direction. A null entity ends the call
	 * before anything is read or changed.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Stays null when no living entity other than the caller is found, which sends control to
		// the menu branch further down.
		Entity TargetedCurse = null;
		// Holds the best distance found so far; starting at 1000 means only entities closer than
		// 1000 blocks to the player can be picked, which the 5-block search box already guarantees
		// in practice.
		double ClosestTarget = 0;
		ClosestTarget = 1000;
		// Pick the closest living entity around the block the player is looking at
		{
			// The same clip from the eye position along the look vector scaled to 5 blocks is
			// computed three times, once per axis. Each axis takes the integer block coordinate of
			// the clip result, so the centre sits on the block's corner, not its middle; for a hit
			// block at 10, 64, -3 the centre is exactly (10.0, 64.0, -3.0).
			final Vec3 _center = new Vec3(entity.m_9236_()
					.m_45547_(new ClipContext(entity.m_20299_(1),
							entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.VISUAL,
							ClipContext.Fluid.NONE, entity))
					.m_82425_().m_123341_(),
					entity.m_9236_()
							.m_45547_(new ClipContext(entity.m_20299_(1),
									entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.VISUAL,
									ClipContext.Fluid.NONE, entity))
							.m_82425_().m_123342_(),
					entity.m_9236_()
							.m_45547_(new ClipContext(entity.m_20299_(1),
									entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.VISUAL,
									ClipContext.Fluid.NONE, entity))
							.m_82425_().m_123343_());
			// A zero-size box at the centre grown by 5 on every side gives a 10-block cube, so in
			// the example above entities between x 5 and 15, y 59 and 69, z -8 and 2 are
			// collected. The predicate accepts every entity, and the list is sorted by squared
			// distance to that centre, not to the player.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5), e -> true)
					.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			// The choice is made by distance to the player, so the sort only matters for ties:
			// because the comparison below is strict, of two entities at the same distance from
			// the player the one nearer the centre, which comes first, is kept.
			for (Entity entityiterator : _entfound) {
				// Non-living entities such as items or projectiles are skipped, as is the caller
				// itself, which can fall inside the box when looking at a nearby block.
				if ((entityiterator instanceof LivingEntity) && !(entityiterator == entity)) {
					// Strictly less than the best so far, so a later entity at an equal distance
					// never replaces an earlier one.
					if ((entityiterator != null ? entity.m_20270_(entityiterator) : -1) < ClosestTarget) {
						// An entity at exactly the player's position, distance zero, is never
						// chosen.
						if ((entityiterator != null ? entity.m_20270_(entityiterator) : -1) > 0) {
							// Example: with entities at 3.2 and 1.8 blocks from the player, the
							// first sets the best to 3.2, the second passes 1.8 < 3.2 and becomes
							// the target with best 1.8.
							ClosestTarget = entityiterator != null ? entity.m_20270_(entityiterator) : -1;
							TargetedCurse = entityiterator;
						}
					}
				}
			}
		}
		// Only curses summoned by this player can be reabsorbed; otherwise the menu opens
		if (TargetedCurse != null && TargetedCurse.getPersistentData().m_128461_("SummonerUUID").equals(entity.m_20149_())) {
			// Each branch below runs only for a curse the player owns; an owned entity of none of
			// the seven listed types, or a player whose energy is below the cost, leaves
			// everything unchanged and does not open the menu either. The first three types are
			// matched by registry id string through the entity type's key.
			if (ForgeRegistries.ENTITY_TYPES.getKey(TargetedCurse.m_6095_()).toString().equals("cursedfate:mouth_curse")) {
				// Cost check for this type: 50 must be at most the parsed energy. For example, a
				// reading of 120 passes here, while 40 does not and nothing further happens.
				if (50 <= new Object() {
					double convert(String s) {
						try {
							// Trimming removes surrounding whitespace or newlines from the
							// captured text before parsing.
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						// Any output that is not a plain number, including no output at all, reads
						// as 0, which is below every cost in this method, so the reabsorb is
						// refused.
						return 0;
					}
				}.convert(new Object() {
					// Runs the given command as the entity, at its position and rotation, in its
					// level with permission level 4, and returns every message the command sends
					// back instead of letting it reach the chat.
					public String getResult(Entity ent, String command) {
						StringBuilder result = new StringBuilder();
						// On the client, or when the entity has no server, no command runs and the
						// returned text stays empty, which converts to 0 energy.
						if (!ent.m_9236_().m_5776_() && ent.m_20194_() != null)
							ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(new CommandSource() {
										@Override
										public void m_213846_(Component message) {
											// Messages are appended with no separator, so a
											// command that sends more than one message yields text
											// that no longer parses as a single number.
											result.append(message.getString());
										}

										@Override
										public boolean m_6999_() {
											// Accepting success feedback is what makes the printed
											// value reach the buffer.
											return true;
										}

										@Override
										public boolean m_7028_() {
											// Failure messages are also captured, so an error text
											// ends up in the buffer and converts to 0.
											return true;
										}

										@Override
										public boolean m_6102_() {
											// Feedback is not relayed to operators.
											return false;
										}
									}, ent.m_20182_(), ent.m_20155_(),
											ent.m_9236_() instanceof ServerLevel ? (ServerLevel) ent.m_9236_() : null, 4,
											ent.m_7755_().getString(), ent.m_5446_(), ent.m_9236_().m_7654_(), ent),
									command);
						// The whole captured text, possibly empty, is what convert parses.
						return result.toString();
					}
				}.getResult(entity, "/cursedfate Datapack ReturnAndPrint @s CursedEnegry"))) {
					// Persistent-data counters read as 0 when the key is missing, so the first
					// reabsorb of this type stores 1. The type counter and the grade counter for
					// Third are raised together.
					entity.getPersistentData().m_128347_("Mouth Curse", (entity.getPersistentData().m_128459_("Mouth Curse") + 1));
					entity.getPersistentData().m_128347_("Third", (entity.getPersistentData().m_128459_("Third") + 1));
					{
						// Read-modify-write on the player capability: the current value is read
						// through a fallback of fresh defaults, but the new value is written only
						// if the capability exists, so without it the computed value is dropped.
						// Summoned goes down by one while ammo goes up by one, moving the curse
						// from the field back into the player's stock.
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).MouthCurseSummoned
								- 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.MouthCurseSummoned = _setval;
							// Each field change syncs the player's variables on its own, so one
							// reabsorb sends one sync for every capability field it touches.
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).MouthCurseAmmo + 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.MouthCurseAmmo = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// CursesCount is raised in every one of the seven branches, giving a
						// running total across all types.
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).CursesCount + 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.CursesCount = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).ThirdGrade + 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.ThirdGrade = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// The curse is removed only on the logical server; on the client the counters
					// above still change but the entity stays.
					if (!TargetedCurse.m_9236_().m_5776_())
						TargetedCurse.m_146870_();
					{
						Entity ent = entity;
						// Deducts the same amount the check required, using a command source that
						// takes no feedback, so nothing is printed to the player. Energy is read
						// and deducted by two separate commands, so the value checked is the value
						// seen before this deduction.
						if (!ent.m_9236_().m_5776_() && ent.m_20194_() != null)
							ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, ent.m_20182_(), ent.m_20155_(),
									ent.m_9236_() instanceof ServerLevel ? (ServerLevel) ent.m_9236_() : null, 4, ent.m_7755_().getString(), ent.m_5446_(), ent.m_9236_().m_7654_(), ent),
									"/cursedfate Addon AddCursedEnergy @s -50");
					}
				}
			} else if (ForgeRegistries.ENTITY_TYPES.getKey(TargetedCurse.m_6095_()).toString().equals("cursedfate:elephant_curse")) {
				// Elephant curse: cost 300, matched by registry id like the mouth curse.
				if (300 <= new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert(new Object() {
					public String getResult(Entity ent, String command) {
						StringBuilder result = new StringBuilder();
						if (!ent.m_9236_().m_5776_() && ent.m_20194_() != null)
							ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(new CommandSource() {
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
									}, ent.m_20182_(), ent.m_20155_(),
											ent.m_9236_() instanceof ServerLevel ? (ServerLevel) ent.m_9236_() : null, 4,
											ent.m_7755_().getString(), ent.m_5446_(), ent.m_9236_().m_7654_(), ent),
									command);
						return result.toString();
					}
				}.getResult(entity, "/cursedfate Datapack ReturnAndPrint @s CursedEnegry"))) {
					// Counted under First, with FirstGrade raised in the capability to match.
					entity.getPersistentData().m_128347_("Elephant Curse", (entity.getPersistentData().m_128459_("Elephant Curse") + 1));
					entity.getPersistentData().m_128347_("First", (entity.getPersistentData().m_128459_("First") + 1));
					{
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).ElephantCurseSummoned
								- 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.ElephantCurseSummoned = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).ElephantCurseAmmo + 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.ElephantCurseAmmo = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).FirstGrade + 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.FirstGrade = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).CursesCount + 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.CursesCount = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Removal happens after all counters are updated, so a failed removal still
					// leaves the counters raised.
					if (!TargetedCurse.m_9236_().m_5776_())
						TargetedCurse.m_146870_();
					{
						Entity ent = entity;
						// Deduction of 300 mirrors the threshold checked above.
						if (!ent.m_9236_().m_5776_() && ent.m_20194_() != null)
							ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, ent.m_20182_(), ent.m_20155_(),
									ent.m_9236_() instanceof ServerLevel ? (ServerLevel) ent.m_9236_() : null, 4, ent.m_7755_().getString(), ent.m_5446_(), ent.m_9236_().m_7654_(), ent),
									"/cursedfate Addon AddCursedEnergy @s -300");
					}
				}
			} else if (ForgeRegistries.ENTITY_TYPES.getKey(TargetedCurse.m_6095_()).toString().equals("cursedfate:rugby_curse")) {
				// Rugby curse: cost 150. A reading of 120 fails here even though it would pass the
				// mouth curse check.
				if (150 <= new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert(new Object() {
					public String getResult(Entity ent, String command) {
						StringBuilder result = new StringBuilder();
						if (!ent.m_9236_().m_5776_() && ent.m_20194_() != null)
							ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(new CommandSource() {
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
									}, ent.m_20182_(), ent.m_20155_(),
											ent.m_9236_() instanceof ServerLevel ? (ServerLevel) ent.m_9236_() : null, 4,
											ent.m_7755_().getString(), ent.m_5446_(), ent.m_9236_().m_7654_(), ent),
									command);
						return result.toString();
					}
				}.getResult(entity, "/cursedfate Datapack ReturnAndPrint @s CursedEnegry"))) {
					// Counted under Second; in this branch the grade field is updated before the
					// ammo field, which only changes the order of the syncs.
					entity.getPersistentData().m_128347_("Rugby Curse", (entity.getPersistentData().m_128459_("Rugby Curse") + 1));
					entity.getPersistentData().m_128347_("Second", (entity.getPersistentData().m_128459_("Second") + 1));
					{
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).RugbyCurseSummoned
								- 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.RugbyCurseSummoned = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SecondGrade + 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.SecondGrade = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).RugbyCurseAmmo + 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.RugbyCurseAmmo = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).CursesCount + 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.CursesCount = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (!TargetedCurse.m_9236_().m_5776_())
						TargetedCurse.m_146870_();
					{
						Entity ent = entity;
						// Deduction of 150 mirrors the threshold checked above.
						if (!ent.m_9236_().m_5776_() && ent.m_20194_() != null)
							ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, ent.m_20182_(), ent.m_20155_(),
									ent.m_9236_() instanceof ServerLevel ? (ServerLevel) ent.m_9236_() : null, 4, ent.m_7755_().getString(), ent.m_5446_(), ent.m_9236_().m_7654_(), ent),
									"/cursedfate Addon AddCursedEnergy @s -150");
					}
				}
			} else if (TargetedCurse instanceof GaneshaEntity) {
				// From here on the types are matched by this mod's entity classes instead of
				// registry ids. Ganesha costs 450.
				if (450 <= new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert(new Object() {
					public String getResult(Entity ent, String command) {
						StringBuilder result = new StringBuilder();
						if (!ent.m_9236_().m_5776_() && ent.m_20194_() != null)
							ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(new CommandSource() {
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
									}, ent.m_20182_(), ent.m_20155_(),
											ent.m_9236_() instanceof ServerLevel ? (ServerLevel) ent.m_9236_() : null, 4,
											ent.m_7755_().getString(), ent.m_5446_(), ent.m_9236_().m_7654_(), ent),
									command);
						return result.toString();
					}
				}.getResult(entity, "/cursedfate Datapack ReturnAndPrint @s CursedEnegry"))) {
					// Ganesha, Rainbow Dragon and Smallpox Deity all count under Special and raise
					// SpecialGrade.
					entity.getPersistentData().m_128347_("Ganesha", (entity.getPersistentData().m_128459_("Ganesha") + 1));
					{
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SpecialGrade + 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.SpecialGrade = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					entity.getPersistentData().m_128347_("Special", (entity.getPersistentData().m_128459_("Special") + 1));
					{
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).GaneshaCurseSummoned
								- 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.GaneshaCurseSummoned = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).GaneshaCurseAmmo + 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.GaneshaCurseAmmo = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).CursesCount + 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.CursesCount = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Removal only on the logical server, as in the other branches.
					if (!TargetedCurse.m_9236_().m_5776_())
						TargetedCurse.m_146870_();
					{
						Entity ent = entity;
						// Deduction of 450 mirrors the threshold checked above.
						if (!ent.m_9236_().m_5776_() && ent.m_20194_() != null)
							ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, ent.m_20182_(), ent.m_20155_(),
									ent.m_9236_() instanceof ServerLevel ? (ServerLevel) ent.m_9236_() : null, 4, ent.m_7755_().getString(), ent.m_5446_(), ent.m_9236_().m_7654_(), ent),
									"/cursedfate Addon AddCursedEnergy @s -450");
					}
				}
			} else if (TargetedCurse instanceof RainbowDragonEntity) {
				// Rainbow Dragon: cost 450, checked the same way as Ganesha.
				if (450 <= new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert(new Object() {
					public String getResult(Entity ent, String command) {
						StringBuilder result = new StringBuilder();
						if (!ent.m_9236_().m_5776_() && ent.m_20194_() != null)
							ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(new CommandSource() {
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
									}, ent.m_20182_(), ent.m_20155_(),
											ent.m_9236_() instanceof ServerLevel ? (ServerLevel) ent.m_9236_() : null, 4,
											ent.m_7755_().getString(), ent.m_5446_(), ent.m_9236_().m_7654_(), ent),
									command);
						return result.toString();
					}
				}.getResult(entity, "/cursedfate Datapack ReturnAndPrint @s CursedEnegry"))) {
					entity.getPersistentData().m_128347_("Rainbow Dragon", (entity.getPersistentData().m_128459_("Rainbow Dragon") + 1));
					entity.getPersistentData().m_128347_("Special", (entity.getPersistentData().m_128459_("Special") + 1));
					{
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SpecialGrade + 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.SpecialGrade = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// The summoned counter for this type is the field
						// RainbowDragomCurseSummoned, while ammo uses RainbowDragonCurseAmmo; any
						// code reading these totals must use the same two names.
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).RainbowDragomCurseSummoned
								- 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.RainbowDragomCurseSummoned = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).RainbowDragonCurseAmmo + 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.RainbowDragonCurseAmmo = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).CursesCount + 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.CursesCount = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (!TargetedCurse.m_9236_().m_5776_())
						TargetedCurse.m_146870_();
					{
						Entity ent = entity;
						// Deduction of 450 mirrors the threshold checked above.
						if (!ent.m_9236_().m_5776_() && ent.m_20194_() != null)
							ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, ent.m_20182_(), ent.m_20155_(),
									ent.m_9236_() instanceof ServerLevel ? (ServerLevel) ent.m_9236_() : null, 4, ent.m_7755_().getString(), ent.m_5446_(), ent.m_9236_().m_7654_(), ent),
									"/cursedfate Addon AddCursedEnergy @s -450");
					}
				}
			} else if (TargetedCurse instanceof SmallpoxDeityEntity) {
				// Smallpox Deity: cost 450.
				if (450 <= new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert(new Object() {
					public String getResult(Entity ent, String command) {
						StringBuilder result = new StringBuilder();
						if (!ent.m_9236_().m_5776_() && ent.m_20194_() != null)
							ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(new CommandSource() {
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
									}, ent.m_20182_(), ent.m_20155_(),
											ent.m_9236_() instanceof ServerLevel ? (ServerLevel) ent.m_9236_() : null, 4,
											ent.m_7755_().getString(), ent.m_5446_(), ent.m_9236_().m_7654_(), ent),
									command);
						return result.toString();
					}
				}.getResult(entity, "/cursedfate Datapack ReturnAndPrint @s CursedEnegry"))) {
					{
						// In this branch the 450 energy is deducted first and the counters and
						// removal follow; the other branches deduct last.
						Entity ent = entity;
						if (!ent.m_9236_().m_5776_() && ent.m_20194_() != null)
							ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, ent.m_20182_(), ent.m_20155_(),
									ent.m_9236_() instanceof ServerLevel ? (ServerLevel) ent.m_9236_() : null, 4, ent.m_7755_().getString(), ent.m_5446_(), ent.m_9236_().m_7654_(), ent),
									"/cursedfate Addon AddCursedEnergy @s -450");
					}
					entity.getPersistentData().m_128347_("Smallpox Deity", (entity.getPersistentData().m_128459_("Smallpox Deity") + 1));
					entity.getPersistentData().m_128347_("Special", (entity.getPersistentData().m_128459_("Special") + 1));
					{
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SpecialGrade + 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.SpecialGrade = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// The summoned counter for this type is named SmallpoxSummoned, without
						// Curse, unlike its ammo field.
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SmallpoxSummoned
								- 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.SmallpoxSummoned = _setval;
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
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).CursesCount + 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.CursesCount = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Last step of this branch, since the deduction already ran above.
					if (!TargetedCurse.m_9236_().m_5776_())
						TargetedCurse.m_146870_();
				}
			} else if (TargetedCurse instanceof HookwormEntity) {
				// Hookworm: cost 300, the same as the elephant curse.
				if (300 <= new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert(new Object() {
					public String getResult(Entity ent, String command) {
						StringBuilder result = new StringBuilder();
						if (!ent.m_9236_().m_5776_() && ent.m_20194_() != null)
							ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(new CommandSource() {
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
									}, ent.m_20182_(), ent.m_20155_(),
											ent.m_9236_() instanceof ServerLevel ? (ServerLevel) ent.m_9236_() : null, 4,
											ent.m_7755_().getString(), ent.m_5446_(), ent.m_9236_().m_7654_(), ent),
									command);
						return result.toString();
					}
				}.getResult(entity, "/cursedfate Datapack ReturnAndPrint @s CursedEnegry"))) {
					// Counted under First together with the elephant curse, so FirstGrade and the
					// First tag mix both types.
					entity.getPersistentData().m_128347_("Hookworm", (entity.getPersistentData().m_128459_("Hookworm") + 1));
					entity.getPersistentData().m_128347_("First", (entity.getPersistentData().m_128459_("First") + 1));
					{
						// The Hookworm counters are the WormCurse fields of the capability.
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).WormCurseSummoned
								- 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.WormCurseSummoned = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).WormCurseAmmo + 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.WormCurseAmmo = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).FirstGrade + 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.FirstGrade = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).CursesCount + 1);
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.CursesCount = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Removal only on the logical server, as in the other branches.
					if (!TargetedCurse.m_9236_().m_5776_())
						TargetedCurse.m_146870_();
					{
						Entity ent = entity;
						// Deduction of 300 mirrors the threshold checked above.
						if (!ent.m_9236_().m_5776_() && ent.m_20194_() != null)
							ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, ent.m_20182_(), ent.m_20155_(),
									ent.m_9236_() instanceof ServerLevel ? (ServerLevel) ent.m_9236_() : null, 4, ent.m_7755_().getString(), ent.m_5446_(), ent.m_9236_().m_7654_(), ent),
									"/cursedfate Addon AddCursedEnergy @s -300");
					}
				}
			}
		} else {
			// Reached when no living target was found or the target's SummonerUUID tag differs
			// from the player's UUID, including entities that have no such tag.
			if (TargetedCurse == null || !TargetedCurse.getPersistentData().m_128461_("SummonerUUID").equals(entity.m_20149_())) {
				// Only a server-side player can open the menu, so a call on the client or with a
				// non-player entity ends here without effect.
				if (entity instanceof ServerPlayer _ent) {
					// The given coordinates are floored to a block position; for example x 10.7, y
					// 64.0, z -2.3 gives block 10, 64, -3.
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							// The screen title is this literal text, not a translation key.
							return Component.m_237113_("ReabsorbingMenu");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							// The menu reads the block position from a new buffer written here,
							// while openScreen sends the same position to the client so both sides
							// build the menu from matching data.
							return new ReabsorbingMenuMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
		}
	}
}
