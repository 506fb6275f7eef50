/*
 * Returns true when MouthCurseAmmo is zero or below, or when MouthCurseSummonCD is above zero. It
 * returns false only when ammo is positive and the cooldown is zero or below. A null entity gives
 * false.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class MouthCurseConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MouthCurseAmmo <= 0) {
			return true;
		}
		// Reached only with positive ammo, so this cooldown test alone decides between true and
		// false.
		if (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MouthCurseSummonCD > 0) {
			return true;
		}
		return false;
	}
}
