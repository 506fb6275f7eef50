/*
 * Decides whether the focus display shows: true only when ChantBoarder is set and
 * SmallpoxCurseAmmo is above 0.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class SmallpoxFocusDisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		// A null entity gives false; an entity without the capability is judged on a fresh
		// PlayerVariables.
		if (entity == null)
			return false;
		if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).ChantBoarder && (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SmallpoxCurseAmmo > 0) {
			return true;
		}
		return false;
	}
}
