/*
 * Turns FlowSmallpoxDomainTimer, counted in ticks, into a seconds string by dividing by 20 and
 * formatting with DecimalFormat. Values from one second up to just under a hundred get two
 * characters, and anything else, including negatives, gives an empty string.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class FlowReturnCDProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The range checks use the unrounded seconds, while the format rounds with DecimalFormat's
		// default half-even mode; 300 ticks is 15.0 seconds and gives "15".
		if ((((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).FlowSmallpoxDomainTimer)
				/ 20.0) < 100
				&& (((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).FlowSmallpoxDomainTimer)
						/ 20.0) >= 10) {
			return ("" + new DecimalFormat("##").format(
					(entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).FlowSmallpoxDomainTimer
							/ 20.0));
		} else if ((((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).FlowSmallpoxDomainTimer) / 20.0) < 10
				&& (((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).FlowSmallpoxDomainTimer)
						/ 20.0) >= 1) {
			// Single-digit seconds get a leading zero, so 100 ticks is 5.0 seconds and gives "05".
			// Below 20 ticks, or from 2000 ticks up, neither branch matches and the method falls
			// through to an empty string.
			return ("0" + new DecimalFormat("##").format(
					(entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).FlowSmallpoxDomainTimer
							/ 20.0));
		}
		return "";
	}
}
