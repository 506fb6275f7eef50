// Stand-in for Minecraft's SoundEvent: a named sound.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
	private final ResourceLocation location;
	private final float range;

	private SoundEvent(ResourceLocation location, float range) {
		this.location = location;
		this.range = range;
	}

	/** createVariableRangeEvent */
	public static SoundEvent m_262824_(ResourceLocation location) {
		return new SoundEvent(location, 16f);
	}

	/** createFixedRangeEvent */
	public static SoundEvent m_262856_(ResourceLocation location, float range) {
		return new SoundEvent(location, range);
	}

	/** getLocation */
	public ResourceLocation m_11660_() {
		return location;
	}

	/** getRange(volume) */
	public float m_215668_(float volume) {
		return volume > 1 ? 16f * volume : range;
	}

	@Override
	public String toString() {
		return "SoundEvent[" + location + "]";
	}
}
