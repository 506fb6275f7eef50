/*
 * Formats SmallpoxDeitySummonCD for display as two digits. The value is divided by 20 and rounded,
 * then shown as-is from 10 to 99, zero-padded from 1 to 9, and as an empty string otherwise.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class SmallpoxCurseCDProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Example: a cooldown of 600 gives 30 and returns "30"; a cooldown of 100 gives 5, which
		// falls through to the padded branch.
		if (Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).SmallpoxDeitySummonCD / 20))
				< 100
				&& Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).SmallpoxDeitySummonCD / 20))
						> 9) {
			return ""
					+ new DecimalFormat("##").format(Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).SmallpoxDeitySummonCD / 20)));
		}
		if (Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).SmallpoxDeitySummonCD / 20)) < 10
				&& Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).SmallpoxDeitySummonCD / 20)) >= 1) {
			// DecimalFormat("##") prints no leading zero, so the "0" prefix is what makes two
			// digits: 100 becomes "05". Results of 0, negatives, or anything rounding to 100 or
			// more, such as 2000, return the empty string.
			return "0"
					+ new DecimalFormat("##").format(Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).SmallpoxDeitySummonCD / 20)));
		}
		return "";
	}
}
