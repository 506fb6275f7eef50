/*
 * Queues a task through CursedSpiritManipulationMod.queueServerWork with the value 25; the task
 * later calls m_146870_ on the spawned entity, but only when its level's m_5776_ is false.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.CursedSpiritManipulationMod;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class UzumakiBeamEntityOnInitialEntitySpawnProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		CursedSpiritManipulationMod.queueServerWork(25, () -> {
			if (!entity.m_9236_().m_5776_()) {
				entity.m_146870_();
			}
		});
	}
}
