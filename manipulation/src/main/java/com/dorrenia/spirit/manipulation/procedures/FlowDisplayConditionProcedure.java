/*
 * Decides whether the flow display shows for an entity: true only when its player variables hold a
 * positive MouthCurseAmmo and FlowBoarder is set.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class FlowDisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A missing capability falls back to a fresh PlayerVariables, so the result then depends
		// on that object's default fields.
		if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).MouthCurseAmmo > 0
				&& (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).FlowBoarder) {
			return true;
		}
		return false;
	}
}
