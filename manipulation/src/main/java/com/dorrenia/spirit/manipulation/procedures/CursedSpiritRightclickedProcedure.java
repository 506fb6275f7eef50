/*
 * Turns the item stack from m_21205_ (ItemStack.f_41583_ when the entity is not a LivingEntity)
 * into recorded progress for a cursed spirit. The stack tag's "Owner" string is stored as the
 * capability's ConsumedCurse. Counters in the entity's persistent data keyed by that name and by
 * the "CurseGrade" string are raised, and CursesCount goes up on every call. A known Owner adds
 * one to its ammo field and one grade tally, then runs a mastery-points command. Each capability
 * write is followed by syncPlayerVariables, and m_41774_(1) is finally called on the same stack
 * whether or not any Owner matched.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Stateless holder: all state lives in the entity's capability and persistent data, so repeated
 * calls accumulate on the same entity.
 */
public class CursedSpiritRightclickedProcedure {
	/**
	 * Each stack lookup below re-evaluates the same expression instead of caching it, so all reads
	 * assume the stack stays the same throughout the call.
	 */
	public static void execute(Entity entity) {
		// A null entity leaves everything untouched, including the final m_41774_(1) on the stack.
		if (entity == null)
			return;
		String consumedCurse = "";
		// The Owner string chosen here is both the persistent-data key and the value matched by
		// the branches further down.
		consumedCurse = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
				.m_128461_("Owner");
		{
			// The value is copied into an effectively-final local so the lambda can capture it. If
			// the capability is absent, ifPresent writes nothing and ConsumedCurse is not updated.
			String _setval = consumedCurse;
			entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ConsumedCurse = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// This must come after the ConsumedCurse write above, because the key is read back
			// from the capability. Example: Owner "Hookworm" with a stored 2.0 under "Hookworm"
			// becomes 3.0. The orElse fallback only supplies a throwaway PlayerVariables for
			// reading; it is never stored.
			double _setval = entity.getPersistentData()
					.m_128459_(((entity
							.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).ConsumedCurse))
					+ 1;
			// The key is looked up again exactly as in the read, so the read and the write hit the
			// same entry.
			entity.getPersistentData().m_128347_(
					((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).ConsumedCurse),
					_setval);
		}
		{
			// A second tally in the same persistent data, keyed by the stack's "CurseGrade" tag
			// string rather than its Owner. It runs for every stack, matched Owner or not.
			double _setval = entity.getPersistentData()
					.m_128459_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
							.m_41784_().m_128461_("CurseGrade"))
					+ 1;
			entity.getPersistentData().m_128347_(
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128461_("CurseGrade"),
					_setval);
		}
		{
			// Read-then-write increment: the value comes from the capability (or the fallback's
			// default) plus one. The write only lands if the capability is present, so a missing
			// capability means nothing changes.
			double _setval = ((entity
					.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).CursesCount) + 1;
			// CursesCount rises on every call, even when none of the Owner branches below match.
			entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.CursesCount = _setval;
						capability.syncPlayerVariables(entity);
					});
		}
		// Exact, case-sensitive string matches; at most one branch runs. Each branch adds one
		// ammo, adds one to a grade field and runs a command with a fixed point amount. Example:
		// "Rugby Curse" with RugbyCurseAmmo 0, SecondGrade 1 and CursesCount 4 ends at 1, 2 and 5,
		// and runs the command with 50.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
				.m_128461_("Owner").equals("Mouth Curse")) {
			{
				// Same read-plus-one then ifPresent-write pattern as CursesCount, applied to this
				// Owner's own ammo field.
				double _setval = ((entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).MouthCurseAmmo) + 1;
				entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.MouthCurseAmmo = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// Mouth Curse is the only Owner that counts toward ThirdGrade.
				double _setval = ((entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).ThirdGrade) + 1;
				entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.ThirdGrade = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				Entity _ent = entity;
				// The command runs only when m_5776_ on the entity's level is false and m_20194_
				// returns non-null. Otherwise the counters above are still updated, but no mastery
				// points are granted.
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					// The source is built at the entity's position with permission level 4 and the
					// entity attached, so "@s" in the command resolves to this entity. 25 is the
					// amount for Mouth Curse.
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
									_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"cursedfate AddMastery Points Innate 25 @s");
				}
			}
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
				.m_128461_("Owner").equals("Elephant Curse")) {
			{
				// Same increment-and-sync pattern, applied to ElephantCurseAmmo.
				double _setval = ((entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).ElephantCurseAmmo) + 1;
				entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.ElephantCurseAmmo = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// Elephant Curse and Hookworm both count toward FirstGrade.
				double _setval = ((entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).FirstGrade) + 1;
				entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.FirstGrade = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					// Elephant Curse grants 75, the same amount as the other FirstGrade Owner,
					// Hookworm.
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
									_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"cursedfate AddMastery Points Innate 75 @s");
				}
			}
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
				.m_128461_("Owner").equals("Rugby Curse")) {
			{
				// RugbyCurseAmmo follows the same pattern as the other ammo fields.
				double _setval = ((entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).RugbyCurseAmmo) + 1;
				entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.RugbyCurseAmmo = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// Rugby Curse is the only Owner that counts toward SecondGrade.
				double _setval = ((entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SecondGrade) + 1;
				entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.SecondGrade = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					// 50 points, between the ThirdGrade (25) and FirstGrade (75) amounts.
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
									_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"cursedfate AddMastery Points Innate 50 @s");
				}
			}
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
				.m_128461_("Owner").equals("Rainbow Dragon")) {
			{
				// Same increment-and-sync pattern, applied to RainbowDragonCurseAmmo.
				double _setval = ((entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).RainbowDragonCurseAmmo)
						+ 1;
				entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.RainbowDragonCurseAmmo = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// Rainbow Dragon, Smallpox Deity and Ganesha all add to the same SpecialGrade
				// field, so it counts across all three.
				double _setval = ((entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SpecialGrade) + 1;
				entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.SpecialGrade = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					// 125 points, the amount shared by every SpecialGrade Owner.
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
									_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"cursedfate AddMastery Points Innate 125 @s");
				}
			}
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
				.m_128461_("Owner").equals("Smallpox Deity")) {
			{
				// Smallpox Deity feeds SmallpoxCurseAmmo; the field name does not match the Owner
				// string exactly.
				double _setval = ((entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SmallpoxCurseAmmo) + 1;
				entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.SmallpoxCurseAmmo = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				double _setval = ((entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SpecialGrade) + 1;
				entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.SpecialGrade = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					// Same command and amount as Rainbow Dragon.
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
									_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"cursedfate AddMastery Points Innate 125 @s");
				}
			}
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
				.m_128461_("Owner").equals("Ganesha")) {
			{
				// Ganesha follows the same pattern with GaneshaCurseAmmo.
				double _setval = ((entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).GaneshaCurseAmmo) + 1;
				entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.GaneshaCurseAmmo = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				double _setval = ((entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SpecialGrade) + 1;
				entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.SpecialGrade = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
									_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"cursedfate AddMastery Points Innate 125 @s");
				}
			}
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
				.m_128461_("Owner").equals("Hookworm")) {
			{
				// Hookworm stores into WormCurseAmmo; the field name does not match the Owner
				// string.
				double _setval = ((entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).WormCurseAmmo) + 1;
				entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.WormCurseAmmo = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				double _setval = ((entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).FirstGrade) + 1;
				entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.FirstGrade = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				Entity _ent = entity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					// Last branch. After it, whichever branch ran (or none), m_41774_(1) is called
					// on the stack that supplied the Owner and CurseGrade strings.
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
									_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"cursedfate AddMastery Points Innate 75 @s");
				}
			}
		}
		(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41774_(1);
	}
}
