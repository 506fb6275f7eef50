/*
 * On right-click, the dragon's summoner (matched by UUID against SummonerUUID) is passed to
 * m_20329_ with the dragon and AnimationTimer resets to 0; any other clicker gets m_8127_.
 */
package com.dorrenia.spirit.manipulation.procedures;

import net.minecraft.world.entity.Entity;

public class RainbowDragonRightClickedOnEntityProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (sourceentity.m_20149_().equals(entity.getPersistentData().m_128461_("SummonerUUID"))) {
			sourceentity.m_20329_(entity);
			entity.getPersistentData().m_128347_("AnimationTimer", 0);
		} else {
			sourceentity.m_8127_();
		}
	}
}
