package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.CursedSpiritManipulationMod;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class MaximumAbsorbVFXOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			final Entity _ent = entity;
			// Every tick update queues one more task. Each task fires after a delay of 20 and acts
			// only when m_5776_ is false.
			CursedSpiritManipulationMod.queueServerWork(20, () -> {
				if (!_ent.m_9236_().m_5776_())
					_ent.m_146870_();
			});
		}
		return;
	}
}
