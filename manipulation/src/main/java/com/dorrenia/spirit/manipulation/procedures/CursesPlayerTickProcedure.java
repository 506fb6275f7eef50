/*
 * Once per player tick, counts down a set of cooldown and timer counters kept in the
 * PlayerVariables capability. It only does so for players whose command output marks them as using
 * this technique. The handler runs "/cursedfate Datapack ReturnAndPrint @s Technique" as the
 * player, collects every message the command sends back, and compares the joined text to
 * "CursedSpiritManipulation". On a match, each of twelve counters that is above zero is lowered by
 * one and synced on its own, and counters at zero or below are left as they are. No state is kept
 * between ticks except the counter values in the capability.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CursesPlayerTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent is posted for both the START and END phases of each tick, so filtering
		// to END makes each counter drop by one per tick rather than two.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	/**
	 * Entry point for callers outside the event bus; it runs the same command check and countdown
	 * with no event attached.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * A null entity returns at once. Otherwise the command check gates all twelve countdowns, so a
	 * player whose output differs keeps every counter frozen for that tick.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if ((new Object() {
			// Runs the command as the entity and collects the text it sends back
			public String getResult(Entity _ent, String command) {
				// The CommandSource below closes over this builder so the command's replies reach
				// it, and the builder is read once the m_230957_ call returns.
				StringBuilder result = new StringBuilder();
				// If the m_5776_ check or the m_20194_ null check fails, no command runs and the
				// builder stays empty, so the comparison with "CursedSpiritManipulation" fails and
				// no counter moves that tick. The source stack is built from the entity's own
				// values, with 4 as the permission level and the entity itself as the source
				// entity.
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(new CommandSource() {
								// Messages are appended with no separator, so when the command
								// replies more than once the texts run together. The equals check
								// then passes only if the joined text is exactly the expected
								// string.
								public void m_213846_(Component message) {
									result.append(message.getString());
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
							}, _ent.m_20182_(), _ent.m_20155_(),
									_ent.m_9236_() instanceof ServerLevel _sl ? _sl : null, 4, _ent.m_7755_().getString(),
									_ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							command);
				// An empty builder yields "" rather than null, so the equals call on the result
				// cannot throw.
				return result.toString();
			}
		}.getResult(entity, "/cursedfate Datapack ReturnAndPrint @s Technique"))
				.equals("CursedSpiritManipulation")) {
			// Each block reads the counter, computes one less, and writes it back through
			// ifPresent. When the capability is absent, orElse supplies a fresh PlayerVariables
			// for the read only, and ifPresent skips the write, so nothing changes.
			if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MouthCurseSummonCD) > 0) {
				// Worked example: a counter at 3 becomes 2, then 1, then 0 over three ticks, and
				// then stays, because 0 fails the > 0 test. The counters are doubles, so a
				// fractional value such as 0.5 passes the test and ends at -0.5.
				double _setval = (entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MouthCurseSummonCD) - 1;
				// The new value is computed into _setval before the lambda because a lambda can
				// only use effectively final locals.
				entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.MouthCurseSummonCD = _setval;
							// Syncing happens for each changed counter. With all twelve counters
							// running, one player sends twelve syncs in a single tick.
							capability.syncPlayerVariables(entity);
						});
			}
			// The same read, decrement and sync pattern repeats for each counter. The blocks are
			// independent of one another, so their order does not change the final values.
			if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ElephantCurseSummonCD) > 0) {
				double _setval = (entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ElephantCurseSummonCD) - 1;
				entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.ElephantCurseSummonCD = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).RugbyCurseSummonCD) > 0) {
				double _setval = (entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).RugbyCurseSummonCD) - 1;
				entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.RugbyCurseSummonCD = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).RainbowDragonSummonCD) > 0) {
				double _setval = (entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).RainbowDragonSummonCD) - 1;
				entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.RainbowDragonSummonCD = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).GaneshaSummonCD) > 0) {
				double _setval = (entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).GaneshaSummonCD) - 1;
				entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.GaneshaSummonCD = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).SmallpoxDeitySummonCD) > 0) {
				double _setval = (entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).SmallpoxDeitySummonCD) - 1;
				entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.SmallpoxDeitySummonCD = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).WormCurseSummonCD) > 0) {
				double _setval = (entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).WormCurseSummonCD) - 1;
				entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.WormCurseSummonCD = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			// ElephantCurseForceCD, counted down here, is also one of the values
			// ElephantCurseForceConditionProcedure tests.
			if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ElephantCurseForceCD) > 0) {
				double _setval = (entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ElephantCurseForceCD) - 1;
				entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.ElephantCurseForceCD = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).SmallpoxCurseForceCD) > 0) {
				double _setval = (entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).SmallpoxCurseForceCD) - 1;
				entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.SmallpoxCurseForceCD = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MaxAssimElephantAbilityCD) > 0) {
				double _setval = (entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MaxAssimElephantAbilityCD) - 1;
				entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.MaxAssimElephantAbilityCD = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).FlowAssimElephantAbilityCD) > 0) {
				double _setval = (entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).FlowAssimElephantAbilityCD) - 1;
				entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.FlowAssimElephantAbilityCD = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			// MaxSmallpoxDomainTimer is the only domain timer counted down here, and
			// DisplayConditionProcedure returns true while it stays above zero.
			if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MaxSmallpoxDomainTimer) > 0) {
				double _setval = (entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MaxSmallpoxDomainTimer) - 1;
				entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.MaxSmallpoxDomainTimer = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
		}
	}

}
