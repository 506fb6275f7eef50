/*
 * Builds a "Total Curses" line from the capability's CursesCount behind a fixed prefix; the count
 * is a double, so three prints as 3.0, and a null entity yields an empty string.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnCursesCountProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("\u00A7t" + "Total Curses: " + (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).CursesCount);
	}
}
