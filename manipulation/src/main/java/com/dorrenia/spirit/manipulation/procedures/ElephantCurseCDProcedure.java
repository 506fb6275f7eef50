/*
 * Formats the elephant summon cooldown as a two-digit string, or returns an empty string when it
 * is out of range. The counter is divided by 20 and rounded with Math.round before every test and
 * before formatting.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class ElephantCurseCDProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The range checks and DecimalFormat both take the seconds rounded by Math.round.
		if (Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ElephantCurseSummonCD)
				/ 20) < 100) {
			// Rounded values from 10 to 99 are printed as they are: a counter of 250 gives 12.5,
			// which rounds to 13 and is shown as "13".
			if (Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ElephantCurseSummonCD)
					/ 20) > 9) {
				return ""
						+ new DecimalFormat("##")
								.format(Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ElephantCurseSummonCD)
										/ 20));
			} else {
				if (Math.round((entity
						.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ElephantCurseSummonCD)
						/ 20) < 10) {
					// Values from 1 to 9 get a leading zero: 90 gives 4.5, which rounds to 5 and
					// is shown as "05". A counter of 9 gives 0.45, which rounds to 0, so "" is
					// returned. A counter of 1990 gives 99.5, which rounds to 100 and fails the
					// first test, so "" is returned there too.
					if (Math
							.round((entity
									.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY,
											null)
									.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ElephantCurseSummonCD)
									/ 20) >= 1) {
						return "0" + new DecimalFormat("##").format(Math.round(
								(entity
										.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY,
												null)
										.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).ElephantCurseSummonCD)
										/ 20));
					} else {
						return "";
					}
				} else {
					return "";
				}
			}
		} else {
			return "";
		}
	}
}
