package com.dorrenia.spirit.manipulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Opens the flow (off-brand) Smallpox domain at x, y, z. SmallpoxTimerProcedure has already set
 * FlowSmallpoxTimer; SmallpoxAssimilationSureHitEffectProcedure then places its coffins around,
 * and at the end clears, the center stored here.
 */
public class SmallpoxOffBrandDomainProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128347_("AssimilationCenterX", x);
		entity.getPersistentData().m_128347_("AssimilationCenterY", y);
		entity.getPersistentData().m_128347_("AssimilationCenterZ", z);
	}
}
