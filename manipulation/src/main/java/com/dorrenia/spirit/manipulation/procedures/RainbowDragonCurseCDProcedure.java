/*
 * Formats RainbowDragonSummonCD as a label. The field is divided by 20 and rounded, and the
 * rounded value decides the branch and is printed with no fraction digits. Values from 10 to 99
 * are printed plainly, 1 to 9 get a leading zero, and anything else, or a null entity, gives an
 * empty string.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class RainbowDragonCurseCDProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The range tests and the label both use Math.round of the quotient.
		if (Math
				.round(entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).RainbowDragonSummonCD
						/ 20) < 100
				&& Math.round(
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).RainbowDragonSummonCD
								/ 20) > 9) {
			// For example, 240 divides to 12, which rounds to 12 and returns "12".
			return "" + new DecimalFormat("##").format(Math.round(
					entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).RainbowDragonSummonCD
							/ 20));
		} else if (Math
				.round(entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).RainbowDragonSummonCD
						/ 20) < 10
				&& Math.round(
						entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).RainbowDragonSummonCD
								/ 20) >= 1) {
			// For example, 120 divides to 6, which rounds to 6 and returns "06".
			return "0" + new DecimalFormat("##").format(Math.round(
					entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).RainbowDragonSummonCD
							/ 20));
		}
		// Because Math.round moves halves upward, a quotient that rounds to 100 or more, or to
		// below 1, falls through here. For example, 2000 gives 100 and returns an empty string.
		return "";
	}
}
