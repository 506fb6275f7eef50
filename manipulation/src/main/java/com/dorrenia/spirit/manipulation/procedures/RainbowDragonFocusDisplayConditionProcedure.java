/*
 * Reports true only when ChantBoarder is set and RainbowDragonCurseAmmo is above zero. A null
 * entity gives false.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class RainbowDragonFocusDisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The flag is tested first, so the ammo read is skipped whenever ChantBoarder is false. A
		// missing capability falls back to default values.
		if (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ChantBoarder
				&& entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).RainbowDragonCurseAmmo > 0) {
			return true;
		}
		return false;
	}
}
