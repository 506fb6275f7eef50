/*
 * Returns true when RugbyCurseSummoned is zero or below; a null entity gives false, and a missing
 * capability falls back to a freshly built PlayerVariables.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class ReabsorbingRugbyCurseConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).RugbyCurseSummoned <= 0);
	}
}
