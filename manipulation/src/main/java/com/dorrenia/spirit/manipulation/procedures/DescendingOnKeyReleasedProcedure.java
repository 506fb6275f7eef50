/*
 * Under the same m_20159_ check, sets IsDescending back to false on the entity from m_20202_.
 */
package com.dorrenia.spirit.manipulation.procedures;

import net.minecraft.world.entity.Entity;

public class DescendingOnKeyReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.m_20159_())) {
			entity.m_20202_().getPersistentData().m_128379_("IsDescending", false);
		}
	}
}
