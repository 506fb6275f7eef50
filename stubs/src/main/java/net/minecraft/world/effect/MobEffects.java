// Stand-in for Minecraft's MobEffects: the vanilla effects the mod uses and what they do (registered by bootstrap).
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public final class MobEffects {
	private static final Map<String, MobEffect> ALL = new LinkedHashMap<>();
	/** MOVEMENT_SLOWDOWN */
	public static final MobEffect f_19597_ = reg("slowness", new MobEffect().m_19472_(Attributes.f_22279_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
	/** HEAL */
	public static final MobEffect f_19601_ = reg("instant_health", new HealOrHarm(true));
	/** HARM */
	public static final MobEffect f_19602_ = reg("instant_damage", new HealOrHarm(false));
	/** REGENERATION */
	public static final MobEffect f_19605_ = reg("regeneration", new Periodic(50, Periodic.REGEN));
	/** DAMAGE_RESISTANCE: LivingEntity.actuallyHurt reduces damage while it is on */
	public static final MobEffect f_19606_ = reg("resistance", new MobEffect());
	/** POISON */
	public static final MobEffect f_19614_ = reg("poison", new Periodic(25, Periodic.POISON));
	/** WITHER */
	public static final MobEffect f_19615_ = reg("wither", new Periodic(40, Periodic.WITHER));
	/** LEVITATION: LivingEntity.travel lifts the entity while it is on */
	public static final MobEffect f_19620_ = reg("levitation", new MobEffect());

	private MobEffects() {
	}

	private static MobEffect reg(String name, MobEffect e) {
		ALL.put(name, e);
		return e;
	}

	/** Stand-in: id path -> effect, for registration into ForgeRegistries.MOB_EFFECTS. */
	public static Map<String, MobEffect> standinAll() {
		return ALL;
	}

	/** Instant health / instant damage (acts on its first tick); undead take the opposite. */
	static final class HealOrHarm extends MobEffect {
		private final boolean heal;

		HealOrHarm(boolean heal) {
			this.heal = heal;
		}

		@Override
		public boolean m_6584_(int duration, int amplifier) {
			return duration >= 1;
		}

		@Override
		public void m_6742_(LivingEntity e, int amp) {
			boolean undead = e.m_6336_() == MobType.f_21641_;
			if (heal != undead)
				e.m_5634_((float) Math.max(4 << amp, 0));
			else
				e.m_6469_(DamageTypes.standinSource(DamageTypes.MAGIC, null), (float) (6 << amp));
		}
	}

	/** Effects acting every (interval >> amplifier) ticks: regeneration, poison, wither. */
	static final class Periodic extends MobEffect {
		static final int REGEN = 0, POISON = 1, WITHER = 2;
		private final int interval;
		private final int kind;

		Periodic(int interval, int kind) {
			this.interval = interval;
			this.kind = kind;
		}

		@Override
		public boolean m_6584_(int duration, int amp) {
			int k = interval >> amp;
			return k <= 0 || duration % k == 0;
		}

		@Override
		public void m_6742_(LivingEntity e, int amp) {
			switch (kind) {
			case REGEN -> {
				if (e.m_21223_() < e.m_21233_())
					e.m_5634_(1);
			}
			case POISON -> {
				if (e.m_21223_() > 1)
					e.m_6469_(DamageTypes.standinSource(DamageTypes.MAGIC, null), 1);
			}
			default -> e.m_6469_(DamageTypes.standinSource(DamageTypes.WITHER, null), 1);
			}
		}
	}
}
