/*
 * When m_20159_ is true, sets IsDescending to true in the persistent data of the entity returned
 * by m_20202_.
 */
package com.dorrenia.spirit.manipulation.procedures;

import net.minecraft.world.entity.Entity;

public class DescendingOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.m_20159_())) {
			entity.m_20202_().getPersistentData().m_128379_("IsDescending", true);
		}
	}
}
