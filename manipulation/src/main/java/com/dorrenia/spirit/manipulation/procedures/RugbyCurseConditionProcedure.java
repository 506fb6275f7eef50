/*
 * Yes/no check over the player's rugby-curse state in the capability; a null entity yields false.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class RugbyCurseConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// True when no RugbyCurseAmmo is left or when RugbyCurseSummonCD is still above zero;
		// false only when ammo is positive and the cooldown is zero or less.
		if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).RugbyCurseAmmo <= 0) {
			return true;
		} else if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).RugbyCurseSummonCD > 0) {
			return true;
		}
		return false;
	}
}
