/*
 * Returns true when the player has no WormCurseAmmo left or still has a positive
 * WormCurseSummonCD. It returns false otherwise, and for a null entity.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class WormCurseConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Ammo is checked first, so ammo of zero or below returns true whatever the cooldown is.
		if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).WormCurseAmmo <= 0)) {
			return true;
		} else if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).WormCurseSummonCD > 0)) {
			return true;
		}
		return false;
	}
}
