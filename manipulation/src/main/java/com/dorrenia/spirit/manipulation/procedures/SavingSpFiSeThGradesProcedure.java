/*
 * On every living-entity death, and when execute(Entity) is called directly, copies a player's
 * per-curse tallies from persistent data into the grade fields of the player-variables capability.
 * Each grade is written only when its matching tag (Special, First, Second or Third) is above
 * zero. The grade is overwritten, not added to. Non-player entities and null are ignored.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SavingSpFiSeThGradesProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity());
		}
	}

	/**
	 * Entry point for callers that have no event; the shared logic never reads the event argument.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player) {
			if ((entity.getPersistentData().m_128459_("Special")) > 0) {
				{
					// SpecialGrade becomes the sum of three tags, e.g. Smallpox Deity 1, Rainbow
					// Dragon 0 and Ganesha 2 give 3.
					final double _value = (entity.getPersistentData().m_128459_("Smallpox Deity")) + (entity.getPersistentData().m_128459_("Rainbow Dragon")) + (entity.getPersistentData().m_128459_("Ganesha"));
					entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SpecialGrade = _value;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			if ((entity.getPersistentData().m_128459_("First")) > 0) {
				{
					final double _value = entity.getPersistentData().m_128459_("Elephant Curse");
					entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.FirstGrade = _value;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			if ((entity.getPersistentData().m_128459_("Second")) > 0) {
				{
					// The Rugby Curse tag, which RugbyCurseReabsorbProcedure raises together with
					// Second, replaces SecondGrade here: with the tag at 4, the grade becomes 4
					// whatever it held before.
					final double _value = entity.getPersistentData().m_128459_("Rugby Curse");
					entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SecondGrade = _value;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			if ((entity.getPersistentData().m_128459_("Third")) > 0) {
				{
					final double _value = entity.getPersistentData().m_128459_("Mouth Curse");
					entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ThirdGrade = _value;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
