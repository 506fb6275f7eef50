// Stand-in for Minecraft's SoundEvents: the vanilla sounds the stand-in knows (registered by bootstrap).
package net.minecraft.sounds;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
	/** GENERIC_EXPLODE */
	public static final SoundEvent f_11913_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "entity.generic.explode"));

	private SoundEvents() {
	}

	/** Stand-in: every sound above, for registration into ForgeRegistries.SOUND_EVENTS. */
	public static List<SoundEvent> standinAll() {
		return List.of(f_11913_);
	}
}
