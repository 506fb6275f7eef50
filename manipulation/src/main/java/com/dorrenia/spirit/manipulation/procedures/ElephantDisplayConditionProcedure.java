/*
 * Returns true while either elephant ability cooldown is above 0: MaxAssimElephantAbilityCD, which
 * FlowAssimilationTimerProcedure sets to 400, or FlowAssimElephantAbilityCD, which it sets to 200.
 * It returns false for a null entity or when both are 0 or less.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class ElephantDisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MaxAssimElephantAbilityCD) > 0) {
			return true;
		} else if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).FlowAssimElephantAbilityCD) > 0) {
			return true;
		}
		return false;
	}
}
