/*
 * When m_20159_ is true for the entity, sets its persistent "Dashing" flag and queues server work
 * that clears the flag after a delay of 20. Otherwise nothing changes.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.CursedSpiritManipulationMod;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class RainbowDragonDashOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.m_20159_()) {
			entity.getPersistentData().m_128379_("Dashing", true);
			// Each press queues its own reset, so an earlier press's reset can clear the flag set
			// by a later press before that press's own delay runs out.
			CursedSpiritManipulationMod.queueServerWork(20, () -> {
				entity.getPersistentData().m_128379_("Dashing", false);
			});
		}
	}
}
