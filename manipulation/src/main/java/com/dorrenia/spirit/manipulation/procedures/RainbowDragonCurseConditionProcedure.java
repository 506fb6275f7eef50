/*
 * Returns true when RainbowDragonCurseAmmo is zero or below, or when RainbowDragonSummonCD is
 * above zero. It returns false only when ammo is positive and the cooldown is zero or below. A
 * null entity gives false.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class RainbowDragonCurseConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).RainbowDragonCurseAmmo <= 0) {
			return true;
		}
		// Reached only with positive ammo, so this cooldown test alone decides the result.
		if (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).RainbowDragonSummonCD > 0) {
			return true;
		}
		return false;
	}
}
