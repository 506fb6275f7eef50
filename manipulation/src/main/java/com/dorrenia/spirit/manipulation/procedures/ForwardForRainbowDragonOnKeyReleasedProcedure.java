/*
 * Clears the ForwardRD persistent flag on key release, but only when m_20159_() is true for the
 * entity.
 */
package com.dorrenia.spirit.manipulation.procedures;

import net.minecraft.world.entity.Entity;

public class ForwardForRainbowDragonOnKeyReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.m_20159_()) {
			entity.getPersistentData().m_128379_("ForwardRD", false);
		}
	}
}
