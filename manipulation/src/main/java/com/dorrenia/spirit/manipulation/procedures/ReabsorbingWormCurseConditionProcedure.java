/*
 * Answers a yes/no check from the entity's player-variables capability; a null entity yields
 * false.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class ReabsorbingWormCurseConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// True only when WormCurseSummoned is zero or negative, so any positive count makes the
		// check fail.
		if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).WormCurseSummoned <= 0) {
			return true;
		}
		return false;
	}
}
