/*
 * Returns true when any one of four checks holds: ElephantCurseAmmo at or below zero,
 * ElephantCurseForceCD above zero, ElephantCurseSummoned at or below zero, or MaxBoarder false. It
 * returns false only when all four pass, for example ammo 1, cooldown 0, ElephantCurseSummoned 1
 * and MaxBoarder true. The checks only read the capability, so their order does not change the
 * result, and a null entity gives false.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class ElephantCurseForceConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ElephantCurseAmmo) <= 0) {
			return true;
		} else if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ElephantCurseForceCD) > 0) {
			return true;
		} else if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ElephantCurseSummoned) <= 0) {
			return true;
		} else if (!(entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MaxBoarder)) {
			return true;
		} else {
			return false;
		}
	}
}
