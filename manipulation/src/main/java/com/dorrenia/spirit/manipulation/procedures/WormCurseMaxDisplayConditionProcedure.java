/*
 * Returns true only when the player's WormCurseAmmo is above zero and MaxBoarder is set. A null
 * entity gives false.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class WormCurseMaxDisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// When the capability is missing, the result comes from a fresh PlayerVariables' default
		// ammo and MaxBoarder values.
		return (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).WormCurseAmmo > 0
				&& entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MaxBoarder);
	}
}
