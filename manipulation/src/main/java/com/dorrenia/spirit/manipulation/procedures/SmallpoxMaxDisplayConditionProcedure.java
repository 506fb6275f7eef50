/*
 * Decides whether the maximum display shows: true only when SmallpoxCurseAmmo is above 0 and
 * MaxBoarder is set.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class SmallpoxMaxDisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		// A null entity gives false; an entity without the capability is judged on a fresh
		// PlayerVariables.
		if (entity == null)
			return false;
		if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SmallpoxCurseAmmo > 0 && (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).MaxBoarder) {
			return true;
		}
		return false;
	}
}
