/*
 * Returns true only when GaneshaCurseAmmo is positive and FlowBoarder is set, for use as a display
 * condition; a null entity gives false.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class GaneshaFlowDisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Each field comes from a separate capability lookup that falls back to a new
		// PlayerVariables, so an entity without the capability gets that object's defaults.
		if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).GaneshaCurseAmmo > 0
				&& (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).FlowBoarder) {
			return true;
		}
		return false;
	}
}
