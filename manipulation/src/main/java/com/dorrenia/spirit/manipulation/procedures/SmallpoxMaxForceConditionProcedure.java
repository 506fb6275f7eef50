/*
 * Returns true only while the entity's SmallpoxSummoned is above 0; a null entity gives false.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class SmallpoxMaxForceConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SmallpoxSummoned > 0) {
			return true;
		}
		return false;
	}
}
