/*
 * Converts the GaneshaSummonCD tick count into a seconds string, with a leading zero below ten. It
 * returns an empty string when the rounded seconds are under 1 or at least 100.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

/**
 * Formats GaneshaSummonCD ticks as a two-digit seconds string. The range checks and the formatting
 * both use the rounded seconds.
 */
public class GaneshaCurseCDProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Math.round returns a long, so the bounds are whole numbers and 10 to 99 land here; 190
		// ticks is 9.5 seconds, rounds to 10 and gives "10".
		if ((Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).GaneshaSummonCD / 20.0)) < 100
				&& (Math
						.round((entity
								.getCapability(
										CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).GaneshaSummonCD
								/ 20.0)) > 9) {
			return ("" + new DecimalFormat("##").format(Math.round(
					(entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).GaneshaSummonCD / 20.0)));
		} else if ((Math
				.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).GaneshaSummonCD
						/ 20.0)) < 10
				&& (Math
						.round((entity
								.getCapability(
										CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).GaneshaSummonCD
								/ 20.0)) >= 1) {
			// Rounded values 1 to 9 get a leading zero, so 15 ticks rounds 0.75 up to 1 and gives
			// "01". By contrast, 9 ticks rounds 0.45 to 0 and falls through to an empty string.
			return ("0" + new DecimalFormat("##").format(Math.round(
					(entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).GaneshaSummonCD / 20.0)));
		}
		return "";
	}
}
