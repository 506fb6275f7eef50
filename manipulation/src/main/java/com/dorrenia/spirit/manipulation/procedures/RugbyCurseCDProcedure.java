/*
 * Turns the entity's RugbyCurseSummonCD into a short display string. The value is divided by 20
 * and rounded with Math.round, then printed as is from 10 to 99, or after a "0" from 1 to 9. Each
 * comparison and the output read the capability afresh, falling back to a new PlayerVariables when
 * it is absent.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class RugbyCurseCDProcedure {
	public static String execute(Entity entity) {
		// A null entity gives the empty string, as an out-of-range value does.
		if (entity == null)
			return "";
		// The range test and the text both use the rounded quotient. 1000 -> 50 -> "50", 100 -> 5
		// -> "05".
		if (Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).RugbyCurseSummonCD / 20.0) < 100
				&& Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).RugbyCurseSummonCD / 20.0) > 9) {
			// DecimalFormat "##" prints the whole number unpadded: 990 / 20 = 49.5 rounds to 50.
			return ("" + new java.text.DecimalFormat("##").format(Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).RugbyCurseSummonCD / 20.0)));
		} else if (Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).RugbyCurseSummonCD / 20.0) < 10
				&& Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).RugbyCurseSummonCD / 20.0) >= 1) {
			// The leading zero comes from the prefix: 30 / 20 = 1.5 rounds to 2, giving "02".
			return ("0" + new java.text.DecimalFormat("##").format(Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).RugbyCurseSummonCD / 20.0)));
		}
		// Returns "" when the rounded quotient is 0 or less, or 100 or more.
		return "";
	}
}
