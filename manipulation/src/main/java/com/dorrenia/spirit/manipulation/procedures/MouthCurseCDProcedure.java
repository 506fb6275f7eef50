/*
 * Formats MouthCurseSummonCD as a label by dividing it by 20 and printing the quotient with no
 * fraction digits. Quotients above 9 and below 100 are printed plainly. Those from 1 up to under
 * 10 get a leading zero. Everything else gives an empty string, as does a null entity.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class MouthCurseCDProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The lower bound is "> 9", so any quotient strictly between 9 and 10 lands in this first
		// branch, because it is tested before the padded one. For example, 600 gives 30 and
		// returns "30".
		if (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MouthCurseSummonCD
				/ 20 < 100
				&& entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MouthCurseSummonCD
						/ 20 > 9) {
			return "" + new DecimalFormat("##").format(
					entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MouthCurseSummonCD
							/ 20);
		} else if (entity
				.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MouthCurseSummonCD / 20 < 10
				&& entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MouthCurseSummonCD
						/ 20 >= 1.0) {
			return "0" + new DecimalFormat("##").format(
					entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MouthCurseSummonCD
							/ 20);
		}
		// A cooldown of zero, a negative one, or one whose quotient is 100 or more (2000 gives
		// 100) returns an empty string.
		return "";
	}
}
