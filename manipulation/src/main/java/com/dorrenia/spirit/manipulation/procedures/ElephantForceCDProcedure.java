/*
 * Formats ElephantCurseForceCD divided by 20 as a two-digit seconds label. The quotient is rounded
 * to a whole number and then printed as is from 10 to 99, or with a leading zero from 1 to 9. Any
 * other result gives an empty string, so a spent cooldown, or one of 100 or more after rounding,
 * shows nothing.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class ElephantForceCDProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The range checks and the number printed both use Math.round. For example, 250 gives
		// 12.5, which rounds to 13 and is printed as "13".
		if (Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ElephantCurseForceCD) / 20) < 100
				&& Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ElephantCurseForceCD) / 20) > 9) {
			return "" + new DecimalFormat("##").format(Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ElephantCurseForceCD)
					/ 20));
		} else if (Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ElephantCurseForceCD)
				/ 20) < 10
				&& Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ElephantCurseForceCD) / 20) >= 1) {
			// For example, 30 gives 1.5, which rounds to 2 and shows as "02". 10 gives 0.5, which
			// Math.round lifts to 1, so it shows "01".
			return "0" + new DecimalFormat("##").format(Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ElephantCurseForceCD)
					/ 20));
		}
		// Reached when the rounded value is below 1 or above 99. For example, 9 gives 0.45, which
		// rounds to 0, and 2000 gives 100.
		return "";
	}
}
