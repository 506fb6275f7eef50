// Stand-in for Minecraft's MobEffectInstance: an effect on an entity, with a duration that counts down (-1: infinite).
package net.minecraft.world.effect;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffectInstance {
	private final MobEffect effect;
	private int duration;
	private int amplifier;

	/** (ambient and visible only change particles and icons, which are not modelled) */
	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public MobEffectInstance(MobEffectInstance other) {
		this(other.effect, other.duration, other.amplifier, false, false);
	}

	/** getEffect */
	public MobEffect m_19544_() {
		return effect;
	}

	/** getAmplifier */
	public int m_19564_() {
		return amplifier;
	}

	/** isInfiniteDuration */
	public boolean m_267633_() {
		return duration == -1;
	}

	/**
	 * update: merges a newly added instance of the same effect. A higher amplifier replaces this
	 * one; the same amplifier keeps the longer duration.
	 */
	public boolean m_19558_(MobEffectInstance other) {
		if (other.amplifier > amplifier) {
			amplifier = other.amplifier;
			duration = other.duration;
			return true;
		}
		if (other.amplifier == amplifier && !m_267633_() && (other.m_267633_() || other.duration > duration)) {
			duration = other.duration;
			return true;
		}
		return false;
	}

	/** tick: acts if due, then counts down; false once it has run out */
	public boolean m_19552_(LivingEntity entity) {
		if (m_267633_() || duration > 0) {
			if (effect.m_6584_(m_267633_() ? 1 : duration, amplifier))
				effect.m_6742_(entity, amplifier);
			if (!m_267633_())
				--duration;
		}
		return m_267633_() || duration > 0;
	}

	/** save */
	public CompoundTag m_19555_(CompoundTag tag) {
		tag.m_128359_("forge:id", String.valueOf(ForgeRegistries.MOB_EFFECTS.getKey(effect)));
		tag.m_128344_("Amplifier", (byte) amplifier);
		tag.m_128405_("Duration", duration);
		return tag;
	}

	/** load */
	public static MobEffectInstance m_19560_(CompoundTag tag) {
		MobEffect e = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(tag.m_128461_("forge:id")));
		return e == null ? null : new MobEffectInstance(e, tag.m_128451_("Duration"), tag.m_128445_("Amplifier"), false, false);
	}
}
