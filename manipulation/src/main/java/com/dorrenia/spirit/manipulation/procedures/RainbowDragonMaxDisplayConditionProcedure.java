/*
 * Reports true only when RainbowDragonCurseAmmo is above zero and MaxBoarder is set. A null entity
 * gives false.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class RainbowDragonMaxDisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// If the capability is missing, both values come from a new default PlayerVariables, so
		// the answer then rests on those defaults.
		if (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).RainbowDragonCurseAmmo > 0
				&& entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MaxBoarder) {
			return true;
		}
		return false;
	}
}
