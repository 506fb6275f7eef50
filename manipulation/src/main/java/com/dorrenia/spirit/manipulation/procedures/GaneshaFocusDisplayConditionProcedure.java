/*
 * Returns true only when ChantBoarder is set and GaneshaCurseAmmo is above zero, for use as a
 * display condition; a null entity gives false.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class GaneshaFocusDisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// ChantBoarder is tested first, so the ammo lookup is skipped when it is false; a missing
		// capability falls back to a fresh PlayerVariables.
		if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).ChantBoarder
				&& (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).GaneshaCurseAmmo > 0) {
			return true;
		}
		return false;
	}
}
