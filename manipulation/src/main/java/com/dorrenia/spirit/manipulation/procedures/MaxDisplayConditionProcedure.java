/*
 * Reports whether two player variables both hold: true only when MouthCurseAmmo is above zero and
 * MaxBoarder is set, and false for a null entity.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class MaxDisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// If the entity lacks the capability, each read falls back to a new default
		// PlayerVariables, so the result then rests on those defaults.
		if (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MouthCurseAmmo > 0
				&& entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MaxBoarder) {
			return true;
		}
		return false;
	}
}
