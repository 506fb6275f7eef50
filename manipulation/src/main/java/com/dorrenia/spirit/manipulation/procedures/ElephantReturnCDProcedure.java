/*
 * Formats FlowAssimElephantAbilityCD divided by 20 as a two-digit seconds label, like
 * ElephantForceCDProcedure but without Math.round. The range checks use the raw quotient, and
 * DecimalFormat rounds with its default half-even mode. A quotient from 10 up to below 100 prints
 * as is, one from 1 up to below 10 gets a leading zero, and anything else yields an empty string.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class ElephantReturnCDProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).FlowAssimElephantAbilityCD) / 20 < 100
				&& (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).FlowAssimElephantAbilityCD) / 20 >= 10) {
			// For example, 250 gives 12.5, which half-even formatting prints as "12", where
			// ElephantForceCDProcedure prints "13".
			return "" + new DecimalFormat("##").format((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).FlowAssimElephantAbilityCD)
					/ 20);
		} else if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).FlowAssimElephantAbilityCD)
				/ 20 < 10
				&& (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).FlowAssimElephantAbilityCD)
						/ 20 >= 1) {
			// For example, 100 gives 5.0 and prints "05". 19 gives 0.95, which fails the >= 1 test
			// and falls through to the empty string.
			return "0" + new DecimalFormat("##")
					.format((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).FlowAssimElephantAbilityCD) / 20);
		}
		return "";
	}
}
