/*
 * Returns a display condition built from two fields of the entity's player-variables capability.
 * Each field is read through its own lookup, which falls back to a new PlayerVariables when the
 * capability is absent. A null entity gives false.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class RugbyMaxDisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// True only when ammo is above zero and MaxBoarder is set.
		if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).RugbyCurseAmmo > 0
				&& (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).MaxBoarder) {
			return true;
		}
		// Reached when either test fails, for example when MaxBoarder is unset.
		return false;
	}
}
