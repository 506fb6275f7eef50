/*
 * Turns the player's WormCurseSummonCD into a two-digit text: the value is divided by 20, rounded,
 * and zero-padded. Any rounded result outside 1 to 99 gives an empty string, so 0 and values of
 * 100 or more show nothing. If the capability is absent, the default of a fresh PlayerVariables is
 * used.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class WormCurseCDProcedure {
	public static String execute(Entity entity) {
		// A null entity gives the same empty text as an out-of-range cooldown.
		if (entity == null)
			return "";
		// Rounded values from 10 to 99 are printed as they are. For example, WormCurseSummonCD 300
		// gives 300 / 20 = 15, so the text is "15".
		if ((Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).WormCurseSummonCD / 20)) < 100 && Math.round(
				(entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).WormCurseSummonCD / 20)) > 9)) {
			return ""
					+ (new DecimalFormat("##")
							.format(Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).WormCurseSummonCD
									/ 20))));
		} else if ((Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).WormCurseSummonCD / 20)) < 10
				&& Math.round(
						(entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).WormCurseSummonCD / 20)) >= 1)) {
			// Rounded values from 1 to 9 get a leading "0" so that the width stays two characters.
			// For example, 60 gives 60 / 20 = 3, so the text is "03".
			return "0"
					+ (new DecimalFormat("##")
							.format(Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).WormCurseSummonCD
									/ 20))));
		}
		// Reached for a rounded value of 0 or below, or of 100 or more.
		return "";
	}
}
