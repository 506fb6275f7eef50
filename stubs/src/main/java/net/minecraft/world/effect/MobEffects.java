// Stand-in for Minecraft's MobEffects: the vanilla effects and what they do (registered by bootstrap).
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
	/** MOVEMENT_SPEED */
	public static final MobEffect f_19596_ = reg("speed", new MobEffect(MobEffectCategory.BENEFICIAL, 3402751).m_19472_(Attributes.f_22279_, "91AEAA56-376B-4498-935B-2F7F68070635", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
	/** MOVEMENT_SLOWDOWN */
	public static final MobEffect f_19597_ = reg("slowness", new MobEffect(MobEffectCategory.HARMFUL, 9154528).m_19472_(Attributes.f_22279_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
	/** DIG_SPEED */
	public static final MobEffect f_19598_ = reg("haste", new MobEffect(MobEffectCategory.BENEFICIAL, 14270531));
	/** DIG_SLOWDOWN */
	public static final MobEffect f_19599_ = reg("mining_fatigue", new MobEffect(MobEffectCategory.HARMFUL, 4866583));
	/** DAMAGE_BOOST */
	public static final MobEffect f_19600_ = reg("strength", new MobEffect(MobEffectCategory.BENEFICIAL, 16762624).m_19472_(Attributes.f_22281_, "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", 3, AttributeModifier.Operation.ADDITION));
	/** HEAL */
	public static final MobEffect f_19601_ = reg("instant_health", new HealOrHarm(MobEffectCategory.BENEFICIAL, 16262179, true));
	/** HARM */
	public static final MobEffect f_19602_ = reg("instant_damage", new HealOrHarm(MobEffectCategory.HARMFUL, 11101546, false));
	/** JUMP */
	public static final MobEffect f_19603_ = reg("jump_boost", new MobEffect(MobEffectCategory.BENEFICIAL, 16646020));
	/** CONFUSION */
	public static final MobEffect f_19604_ = reg("nausea", new MobEffect(MobEffectCategory.HARMFUL, 5578058));
	/** REGENERATION */
	public static final MobEffect f_19605_ = reg("regeneration", new Periodic(MobEffectCategory.BENEFICIAL, 13458603, 50, Periodic.REGEN));
	/** DAMAGE_RESISTANCE */
	public static final MobEffect f_19606_ = reg("resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 9520880));
	/** FIRE_RESISTANCE */
	public static final MobEffect f_19607_ = reg("fire_resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 16750848));
	/** WATER_BREATHING */
	public static final MobEffect f_19608_ = reg("water_breathing", new MobEffect(MobEffectCategory.BENEFICIAL, 10017472));
	/** INVISIBILITY */
	public static final MobEffect f_19609_ = reg("invisibility", new MobEffect(MobEffectCategory.BENEFICIAL, 16185078));
	/** BLINDNESS */
	public static final MobEffect f_19610_ = reg("blindness", new MobEffect(MobEffectCategory.HARMFUL, 2039587));
	/** NIGHT_VISION */
	public static final MobEffect f_19611_ = reg("night_vision", new MobEffect(MobEffectCategory.BENEFICIAL, 12779366));
	/** HUNGER */
	public static final MobEffect f_19612_ = reg("hunger", new MobEffect(MobEffectCategory.HARMFUL, 5797459));
	/** WEAKNESS */
	public static final MobEffect f_19613_ = reg("weakness", new MobEffect(MobEffectCategory.HARMFUL, 4738376).m_19472_(Attributes.f_22281_, "22653B89-116E-49DC-9B6B-9971489B5BE5", -4, AttributeModifier.Operation.ADDITION));
	/** POISON */
	public static final MobEffect f_19614_ = reg("poison", new Periodic(MobEffectCategory.HARMFUL, 8889187, 25, Periodic.POISON));
	/** WITHER */
	public static final MobEffect f_19615_ = reg("wither", new Periodic(MobEffectCategory.HARMFUL, 7561558, 40, Periodic.WITHER));
	/** HEALTH_BOOST */
	public static final MobEffect f_19616_ = reg("health_boost", new MobEffect(MobEffectCategory.BENEFICIAL, 16284963).m_19472_(Attributes.f_22276_, "5D6F0BA2-1186-46AC-B896-C61C5CEE99CC", 4, AttributeModifier.Operation.ADDITION));
	/** ABSORPTION */
	public static final MobEffect f_19617_ = reg("absorption", new MobEffect(MobEffectCategory.BENEFICIAL, 2445989));
	/** SATURATION */
	public static final MobEffect f_19618_ = reg("saturation", new InstantenousMobEffect(MobEffectCategory.BENEFICIAL, 16262179));
	/** GLOWING */
	public static final MobEffect f_19619_ = reg("glowing", new MobEffect(MobEffectCategory.NEUTRAL, 9740385));
	/** LEVITATION: LivingEntity.travel lifts the entity while it is on */
	public static final MobEffect f_19620_ = reg("levitation", new MobEffect(MobEffectCategory.HARMFUL, 13565951));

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

	/** Instant health / instant damage; undead take the opposite. */
	static final class HealOrHarm extends InstantenousMobEffect {
		private final boolean heal;

		HealOrHarm(MobEffectCategory c, int color, boolean heal) {
			super(c, color);
			this.heal = heal;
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

		Periodic(MobEffectCategory c, int color, int interval, int kind) {
			super(c, color);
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
