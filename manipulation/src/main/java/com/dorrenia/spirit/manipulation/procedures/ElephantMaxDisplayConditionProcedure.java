/*
 * Returns true only when the entity has ElephantCurseAmmo above 0 and its MaxBoarder flag set. A
 * null entity, or either condition failing, gives false.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class ElephantMaxDisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ElephantCurseAmmo) > 0
				&& (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MaxBoarder)) {
			return true;
		}
		return false;
	}
}
