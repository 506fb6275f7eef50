/*
 * Builds a zero-padded, three-character seconds string from MaxSmallpoxDomainTimer in the
 * player-variables capability by dividing the stored value by 20 and formatting the result as a
 * whole number. Each branch re-reads the capability and falls back to a fresh PlayerVariables when
 * the capability is absent.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnCoolDownProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// A value at or above 100 after the division is printed as it is, e.g. 2400 / 20 = 120
		// gives "120"; the "##" pattern drops the fraction by rounding.
		if (((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).MaxSmallpoxDomainTimer / 20.0) > 0
				&& ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).MaxSmallpoxDomainTimer / 20.0) >= 100) {
			return ("" + new java.text.DecimalFormat("##").format((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).MaxSmallpoxDomainTimer / 20.0));
		} else if (((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).MaxSmallpoxDomainTimer / 20.0) < 100
				&& ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).MaxSmallpoxDomainTimer / 20.0) >= 10) {
			// Two-digit values get one leading zero: 1900 / 20 = 95 gives "095".
			return ("0" + new java.text.DecimalFormat("##").format((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).MaxSmallpoxDomainTimer / 20.0));
		} else if (((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).MaxSmallpoxDomainTimer / 20.0) < 10
				&& ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).MaxSmallpoxDomainTimer / 20.0) >= 1) {
			// One-digit values get two leading zeros: 100 / 20 = 5 gives "005".
			return ("00" + new java.text.DecimalFormat("##").format((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).MaxSmallpoxDomainTimer / 20.0));
		}
		// Anything below 1 after the division, including zero and negative values, yields an empty
		// string.
		return "";
	}
}
