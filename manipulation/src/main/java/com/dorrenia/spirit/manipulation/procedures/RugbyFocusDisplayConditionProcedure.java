/*
 * Returns a display condition built from two fields of the entity's player-variables capability,
 * each read through its own lookup with a new PlayerVariables as fallback. ChantBoarder is tested
 * first, so the ammo lookup is skipped when it is false.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class RugbyFocusDisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// True only when ChantBoarder is set and ammo is above zero.
		if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).ChantBoarder
				&& (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).RugbyCurseAmmo > 0) {
			return true;
		}
		// Also reached when ammo is zero or negative.
		return false;
	}
}
