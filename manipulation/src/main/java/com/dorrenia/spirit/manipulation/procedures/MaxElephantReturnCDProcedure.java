/*
 * Turns MaxAssimElephantAbilityCD into a short label. The field is divided by 20 and the quotient
 * is printed with no fraction digits. A quotient from 10 up to under 100 is printed as is, one
 * from 1 up to under 10 gets a leading zero, and any other quotient gives an empty string.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class MaxElephantReturnCDProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The capability is fetched again for every read, and each read falls back to a new
		// default PlayerVariables when it is absent. For example, a field of 500 gives 25, which
		// passes both tests here and returns "25".
		if (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MaxAssimElephantAbilityCD
				/ 20 < 100
				&& entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MaxAssimElephantAbilityCD
						/ 20 >= 10) {
			return "" + new DecimalFormat("##").format(
					entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MaxAssimElephantAbilityCD
							/ 20);
		} else if (entity
				.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MaxAssimElephantAbilityCD / 20 < 10
				&& entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MaxAssimElephantAbilityCD
						/ 20 >= 1) {
			return "0" + new DecimalFormat("##").format(
					entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MaxAssimElephantAbilityCD
							/ 20);
		}
		// Quotients of 100 or more and those under 1, including zero and negatives, end here. For
		// example, 2000 gives 100 and returns an empty string.
		return "";
	}
}
