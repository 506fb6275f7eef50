/*
 * Returns true when any one of four blocking conditions holds. It returns false only when the
 * entity has ammo, no SmallpoxCurseForceCD left, a positive SmallpoxSummoned and MaxBoarder set.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class SmallpoxForceConditionProcedure {
	public static boolean execute(Entity entity) {
		// A null entity gives false, the same value as an entity that passes every check.
		if (entity == null)
			return false;
		// The checks run in order and the first failure returns true. For example, ammo 3,
		// cooldown 0, SmallpoxSummoned 1 and MaxBoarder true reach the last branch and give false,
		// while a cooldown of 5 stops at the second check and gives true.
		if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SmallpoxCurseAmmo <= 0) {
			return true;
		} else if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SmallpoxCurseForceCD > 0) {
			return true;
		} else if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SmallpoxSummoned <= 0) {
			return true;
		} else {
			return (!(entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).MaxBoarder);
		}
	}
}
