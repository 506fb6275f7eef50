/*
 * Returns true when GaneshaCurseAmmo is at or below zero or GaneshaSummonCD is above zero, and
 * false for a null entity or otherwise.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class GaneshaCurseConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).GaneshaCurseAmmo <= 0) {
			return true;
		} else if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).GaneshaSummonCD > 0) {
			return true;
		}
		return false;
	}
}
