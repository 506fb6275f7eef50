/*
 * Turns the SmallpoxCurseForceCD value from the player-variables capability into a display string
 * of seconds. The one static method reads that value, or a fresh PlayerVariables when the
 * capability is absent. It rounds ticks to seconds and picks a zero-padding prefix by range. The
 * value is read again for each comparison and format.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

/**
 * Formats SmallpoxCurseForceCD, counted in ticks, as whole seconds padded to three digits.
 */
public class SmallpoxForceCDProcedure {
	public static String execute(Entity entity) {
		// A null entity gives the same empty string as the under-one-second case.
		if (entity == null)
			return "";
		// Divides by 20 ticks per second. For example, 2400 gives "120", 200 gives "010" and 60
		// gives "003".
		if (Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SmallpoxCurseForceCD / 20) >= 100) {
			// Rounding happens before the range checks, so 1990 ticks (99.5 s) rounds to 100 and
			// lands here. The "##" pattern sets no upper limit, so 20000 ticks prints "1000".
			return ("" + new DecimalFormat("##").format(Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SmallpoxCurseForceCD / 20)));
		} else if (Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SmallpoxCurseForceCD / 20) < 100 && Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SmallpoxCurseForceCD / 20) > 9) {
			// 199 ticks is 9.95 s, which rounds to 10 and gives "010".
			return ("0" + new DecimalFormat("##").format(Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SmallpoxCurseForceCD / 20)));
		} else if (Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SmallpoxCurseForceCD / 20) < 10 && Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SmallpoxCurseForceCD / 20) >= 1) {
			// 19 ticks is 0.95 s, which rounds to 1 and gives "001". 9 ticks rounds to 0 and falls
			// through.
			return ("00" + new DecimalFormat("##").format(Math.round((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SmallpoxCurseForceCD / 20)));
		}
		// Values that round to under one second, including zero and negative ones, give an empty
		// string.
		return "";
	}
}
