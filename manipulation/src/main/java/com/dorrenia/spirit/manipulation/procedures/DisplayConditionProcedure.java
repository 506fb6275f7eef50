/*
 * Returns true while either MaxSmallpoxDomainTimer or FlowSmallpoxDomainTimer is above zero. It
 * returns false for a null entity, or when both timers are zero or below. A missing capability is
 * read as a freshly constructed PlayerVariables.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.world.entity.Entity;

public class DisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).MaxSmallpoxDomainTimer) > 0) {
			return true;
		} else if ((entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CursedSpiritManipulationModVariables.PlayerVariables()).FlowSmallpoxDomainTimer) > 0) {
			return true;
		} else {
			return false;
		}
	}
}
