/*
 * Returns true when RainbowDragomCurseSummoned is zero or below, the counter the reabsorb
 * procedure lowers by one; a null entity gives false, and a missing capability uses new
 * PlayerVariables.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class ReabsorbingRainbowDragonCurseConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).RainbowDragomCurseSummoned <= 0);
	}
}
