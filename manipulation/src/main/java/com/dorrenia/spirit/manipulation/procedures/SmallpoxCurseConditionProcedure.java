/*
 * Reports true when SmallpoxCurseAmmo is zero or below or SmallpoxDeitySummonCD is still positive,
 * and false for a null entity.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class SmallpoxCurseConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).SmallpoxCurseAmmo) <= 0) {
			// Ammo is checked first, so the cooldown is not read when the ammo is already spent.
			return true;
		} else if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).SmallpoxDeitySummonCD) > 0) {
			return true;
		} else {
			return false;
		}
	}
}
