/*
 * Returns true when ElephantCurseAmmo is zero or below, or when ElephantCurseSummonCD is still
 * above zero; a null entity gives false. With ammo 2 and a cooldown of 40 it returns true. Once
 * the tick handler has brought the cooldown down to 0, it returns false.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class ElephantCurseConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ElephantCurseAmmo) <= 0) {
			return true;
		} else if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ElephantCurseSummonCD) > 0) {
			return true;
		} else {
			return false;
		}
	}
}
