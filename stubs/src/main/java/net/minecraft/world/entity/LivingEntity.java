// Stand-in for Minecraft's LivingEntity: health, attributes, effects, damage with armor and invulnerability
// ticks, the last attacker, death (posts Forge's LivingDeathEvent), equipment and walking/flying movement.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	/** yBodyRot */
	public float f_20883_;
	/** yHeadRot */
	public float f_20885_;
	/** zza: forward input */
	public float f_20902_;
	/** deathTime */
	public int f_20919_;
	/** dead */
	protected boolean f_20890_;
	/** lastHurt: the damage of the last hit inside the invulnerability window */
	protected float f_20898_;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
		this.health = m_21233_();
		this.f_20885_ = m_146908_();
		this.f_20883_ = m_146908_();
	}

	/** createLivingAttributes */
	public static AttributeSupplier.Builder m_21183_() {
		return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
	}

	// ---- attributes and health ----

	/** getAttributes */
	public AttributeMap m_21204_() {
		return attributes;
	}

	/** getAttribute */
	@Nullable
	public AttributeInstance m_21051_(Attribute a) {
		return attributes.m_22146_(a);
	}

	/** getAttributeValue */
	public double m_21133_(Attribute a) {
		return attributes.m_22181_(a);
	}

	/** getHealth */
	public float m_21223_() {
		return health;
	}

	/** setHealth: clamped to [0, max health] */
	public void m_21153_(float h) {
		this.health = Math.max(0, Math.min(h, m_21233_()));
	}

	/** getMaxHealth */
	public final float m_21233_() {
		return (float) m_21133_(Attributes.f_22276_);
	}

	/** heal */
	public void m_5634_(float amount) {
		// No LivingHealEvent is posted here, whereas Forge's heal posts one that may change or
		// cancel the amount.
		float h = m_21223_();
		if (h > 0)
			m_21153_(h + amount);
	}

	/** isDeadOrDying */
	public boolean m_21224_() {
		return m_21223_() <= 0;
	}

	@Override
	public boolean m_6084_() {
		return !m_213877_() && m_21223_() > 0;
	}

	/** getArmorValue */
	public int m_21230_() {
		return attributes.m_22171_(Attributes.f_22284_) ? (int) Math.floor(m_21133_(Attributes.f_22284_)) : 0;
	}

	/** getMobType */
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	/** getSpeed: the movement speed attribute */
	public float m_6113_() {
		return (float) m_21133_(Attributes.f_22279_);
	}

	// ---- effects ----

	/** addEffect */
	public final boolean m_7292_(MobEffectInstance inst) {
		return m_147207_(inst, null);
	}

	/** addEffect(instance, source) */
	public boolean m_147207_(MobEffectInstance inst, @Nullable Entity source) {
		if (!m_7301_(inst))
			return false;
		MobEffectInstance old = activeEffects.get(inst.m_19544_());
		if (old == null) {
			activeEffects.put(inst.m_19544_(), inst);
			inst.m_19544_().m_6385_(this, attributes, inst.m_19564_());
			clampHealth();
			return true;
		}
		if (old.m_19558_(inst)) {
			old.m_19544_().m_6386_(this, attributes, old.m_19564_());
			old.m_19544_().m_6385_(this, attributes, old.m_19564_());
			clampHealth();
			return true;
		}
		return false;
	}

	/** canBeAffected: undead are immune to poison (and regeneration) */
	public boolean m_7301_(MobEffectInstance inst) {
		if (m_6336_() == MobType.f_21641_) {
			MobEffect e = inst.m_19544_();
			return e != MobEffects.f_19605_ && e != MobEffects.f_19614_;
		}
		return true;
	}

	/** hasEffect */
	public boolean m_21023_(MobEffect e) {
		return activeEffects.containsKey(e);
	}

	/** getEffect */
	@Nullable
	public MobEffectInstance m_21124_(MobEffect e) {
		return activeEffects.get(e);
	}

	/** getActiveEffects */
	public Collection<MobEffectInstance> m_21220_() {
		return activeEffects.values();
	}

	/** removeEffect */
	public boolean m_21195_(MobEffect e) {
		MobEffectInstance inst = activeEffects.remove(e);
		if (inst == null)
			return false;
		e.m_6386_(this, attributes, inst.m_19564_());
		clampHealth();
		return true;
	}

	/** tickEffects: each effect acts when due and counts down; spent ones are removed */
	protected void m_21217_() {
		for (MobEffect e : new java.util.ArrayList<>(activeEffects.keySet())) {
			MobEffectInstance inst = activeEffects.get(e);
			if (inst == null)
				continue;
			if (!inst.m_19552_(this))
				m_21195_(e);
		}
	}

	private void clampHealth() {
		if (health > m_21233_())
			health = m_21233_();
	}

	// ---- damage and death ----

	/**
	 * hurt: ignored while invulnerable, dead or removed; within the 10-tick invulnerability window
	 * only the part above the last hit lands. Armor (unless the type bypasses it) and resistance
	 * reduce it. An attacker knocks the entity back. Death follows at 0 health.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Fire damage is not blocked by fire resistance here, and no LivingAttackEvent is posted,
		// unlike Minecraft with Forge.
		if (m_6673_(source) || m_9236_() == null || m_9236_().m_5776_() || m_21224_())
			return false;
		boolean bypassCooldown = source.m_276093_(DamageTypes.GENERIC_KILL) || source.m_276093_(DamageTypes.FELL_OUT_OF_WORLD);
		if (f_19802_ > 10 && !bypassCooldown) {
			if (amount <= f_20898_)
				return false;
			m_6475_(source, amount - f_20898_);
			f_20898_ = amount;
		} else {
			f_20898_ = amount;
			f_19802_ = 20;
			m_6475_(source, amount);
		}
		Entity direct = source.m_7640_() != null ? source.m_7640_() : source.m_7639_();
		if (direct != null && direct != this) {
			double dx = direct.m_20185_() - m_20185_(), dz = direct.m_20189_() - m_20189_();
			while (dx * dx + dz * dz < 1.0E-4) {
				dx = (Math.random() - Math.random()) * 0.01;
				dz = (Math.random() - Math.random()) * 0.01;
			}
			m_147240_(0.4, dx, dz);
		}
		if (source.m_7639_() instanceof LivingEntity attacker && attacker != this) {
			// The attacker is kept until another one overwrites it, whereas Minecraft clears it
			// once that mob dies or 100 ticks have passed.
			lastHurtByMob = attacker;
			lastHurtByMobTimestamp = f_19797_;
		}
		if (m_21224_())
			m_6667_(source);
		return true;
	}

	/** getLastHurtByMob: the living entity that last hurt this one */
	@Nullable
	public LivingEntity m_21188_() {
		return lastHurtByMob;
	}

	/** getLastHurtByMobTimestamp: the tickCount of that hit */
	public int m_21213_() {
		return lastHurtByMobTimestamp;
	}

	/** actuallyHurt: armor and resistance, then the health loss */
	protected void m_6475_(DamageSource source, float amount) {
		if (m_6673_(source))
			return;
		if (!source.standinBypassesArmor()) {
			float armor = m_21230_();
			float toughness = attributes.m_22171_(Attributes.f_22285_) ? (float) m_21133_(Attributes.f_22285_) : 0;
			float f = 2.0F + toughness / 4.0F;
			float f1 = Math.max(armor * 0.2F, Math.min(armor - amount / f, 20.0F));
			amount = amount * (1.0F - f1 / 25.0F);
		}
		// Absorption hearts, protection enchantments and Forge's LivingHurtEvent and
		// LivingDamageEvent are not applied in this stub, unlike Minecraft's actuallyHurt.
		MobEffectInstance res = m_21124_(MobEffects.f_19606_);
		if (res != null && !source.m_276093_(DamageTypes.GENERIC_KILL) && !source.m_276093_(DamageTypes.FELL_OUT_OF_WORLD))
			amount = Math.max(amount * (25 - (res.m_19564_() + 1) * 5) / 25.0F, 0.0F);
		if (amount != 0)
			m_21153_(m_21223_() - amount);
	}

	/** knockback */
	public void m_147240_(double strength, double dx, double dz) {
		// No LivingKnockBackEvent is posted first, as Forge does, so nothing can cancel or rescale
		// the push.
		if (attributes.m_22171_(Attributes.f_22278_))
			strength *= 1.0 - m_21133_(Attributes.f_22278_);
		if (strength <= 0)
			return;
		this.f_19812_ = true;
		Vec3 d = m_20184_();
		Vec3 push = new Vec3(dx, 0, dz).m_82541_().m_82490_(strength);
		m_20334_(d.f_82479_ / 2.0 - push.f_82479_, m_20096_() ? Math.min(0.4, d.f_82480_ / 2.0 + strength) : d.f_82480_, d.f_82481_ / 2.0 - push.f_82481_);
	}

	/**
	 * die: posts LivingDeathEvent (a cancelled event leaves the entity as it is); the body stays
	 * until tickDeath removes it (players stay until the server respawns them).
	 */
	public void m_6667_(DamageSource source) {
		if (m_213877_() || f_20890_)
			return;
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)))
			return;
		// Only the flag is set: no loot, experience or kill credit follows, unlike Minecraft's
		// die.
		this.f_20890_ = true;
	}

	/** kill: generic_kill damage of Float.MAX_VALUE */
	@Override
	public void m_6074_() {
		m_6469_(DamageTypes.standinSource(DamageTypes.GENERIC_KILL, null), Float.MAX_VALUE);
	}

	@Override
	protected void m_6088_() {
		m_6469_(DamageTypes.standinSource(DamageTypes.FELL_OUT_OF_WORLD, null), 4.0F);
	}

	/** causeFallDamage */
	@Override
	public boolean m_142535_(float distance, float multiplier, DamageSource source) {
		// Jump boost is ignored here, while Minecraft also subtracts amplifier + 1 blocks. For
		// example, distance 5.5 with multiplier 1 gives ceil(2.5) = 3.
		int dmg = (int) Math.ceil((distance - 3.0F) * multiplier);
		if (dmg > 0) {
			m_6469_(source, dmg);
			return true;
		}
		return false;
	}

	// ---- equipment ----

	/** getItemBySlot */
	public ItemStack m_6844_(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.f_41583_);
	}

	/** setItemSlot */
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	/** getItemInHand */
	public ItemStack m_21120_(InteractionHand hand) {
		return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	/** setItemInHand */
	public void m_21008_(InteractionHand hand, ItemStack stack) {
		m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	/** getMainHandItem */
	public ItemStack m_21205_() {
		return m_6844_(EquipmentSlot.MAINHAND);
	}

	// ---- rotation ----

	@Override
	public void m_5616_(float r) {
		this.f_20885_ = r;
	}

	@Override
	public void m_5618_(float r) {
		this.f_20883_ = r;
	}

	// ---- ticking ----

	/** baseTick: effects, hurt time, and a dying entity's death clock */
	@Override
	public void m_6075_() {
		super.m_6075_();
		if (m_6084_())
			m_21217_();
		clampHealth();
		if (m_21224_() && !m_213877_())
			m_6153_();
	}

	/** tickDeath: a dead non-player disappears after 20 ticks */
	protected void m_6153_() {
		++f_20919_;
		if (f_20919_ >= 20 && !(this instanceof Player))
			m_142687_(RemovalReason.KILLED);
	}

	@Override
	protected void standinMoveTick() {
		m_8107_();
	}

	/** aiStep: tiny motions stop, then travel with the current forward input (none once dying) */
	public void m_8107_() {
		Vec3 d = m_20184_();
		double dx = Math.abs(d.f_82479_) < 0.003 ? 0 : d.f_82479_;
		double dy = Math.abs(d.f_82480_) < 0.003 ? 0 : d.f_82480_;
		double dz = Math.abs(d.f_82481_) < 0.003 ? 0 : d.f_82481_;
		m_20334_(dx, dy, dz);
		if (m_21224_())
			f_20902_ = 0;
		// Only forward input moves the entity, while Minecraft's aiStep also passes sideways and
		// vertical input (xxa, yya) to travel.
		m_7023_(new Vec3(0, 0, f_20902_));
	}

	/** moveRelative: turns an input vector by the yaw and adds it to the motion */
	public void m_19920_(float amount, Vec3 input) {
		double len = input.m_82556_();
		if (len < 1.0E-7)
			return;
		Vec3 v = (len > 1.0 ? input.m_82541_() : input).m_82490_(amount);
		float s = (float) Math.sin(m_146908_() * ((float) Math.PI / 180F));
		float c = (float) Math.cos(m_146908_() * ((float) Math.PI / 180F));
		m_20256_(m_20184_().m_82520_(v.f_82479_ * c - v.f_82481_ * s, v.f_82480_, v.f_82481_ * c + v.f_82479_ * s));
	}

	/**
	 * travel: walks (on ground, with friction) or drifts (in the air) by the input, moves, then
	 * gravity (unless noGravity) or levitation acts on the vertical speed.
	 */
	public void m_7023_(Vec3 input) {
		boolean ground = m_20096_();
		// Friction is fixed at 0.6 here, whereas Minecraft reads it from the block below, for
		// example 0.98 for ice.
		float slip = 0.6F;
		float friction = ground ? slip * 0.91F : 0.91F;
		float moveSpeed = ground ? m_6113_() * (0.21600002F / (slip * slip * slip)) : 0.02F;
		if (m_20069_()) {
			friction = 0.8F;
			moveSpeed = 0.02F;
		}
		m_19920_(moveSpeed, input);
		m_6478_(MoverType.SELF, m_20184_());
		Vec3 d = m_20184_();
		double dy = d.f_82480_;
		MobEffectInstance lev = m_21124_(MobEffects.f_19620_);
		// Slow falling is not checked, unlike Minecraft, where it lowers gravity to 0.01 while
		// descending.
		if (lev != null)
			dy += (0.05 * (lev.m_19564_() + 1) - dy) * 0.2;
		else if (!m_20068_())
			dy -= m_20069_() ? 0.02 : 0.08;
		m_20334_(d.f_82479_ * friction, dy * (m_20069_() ? 0.8 : 0.98), d.f_82481_ * friction);
	}

	// ---- saving ----

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128350_("Health", m_21223_());
		tag.m_128376_("DeathTime", (short) f_20919_);
		ListTag attrs = new ListTag();
		for (AttributeInstance i : attributes.standinInstances()) {
			CompoundTag a = new CompoundTag();
			net.minecraft.resources.ResourceLocation id = net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES.getKey(i.m_22099_());
			if (id == null)
				continue;
			a.m_128359_("Name", id.toString());
			a.m_128347_("Base", i.m_22115_());
			ListTag mods = new ListTag();
			for (net.minecraft.world.entity.ai.attributes.AttributeModifier m : i.standinPermanentModifiers())
				mods.add(m.m_22219_());
			if (!mods.isEmpty())
				a.m_128365_("Modifiers", mods);
			attrs.add(a);
		}
		tag.m_128365_("Attributes", attrs);
		ListTag effects = new ListTag();
		for (MobEffectInstance e : activeEffects.values())
			effects.add(e.m_19555_(new CompoundTag()));
		if (!effects.isEmpty())
			tag.m_128365_("ActiveEffects", effects);
		// Equipment is saved as one Equipment list tagged by slot name, whereas Minecraft's Mob
		// saves separate ArmorItems and HandItems lists.
		ListTag items = new ListTag();
		for (Map.Entry<EquipmentSlot, ItemStack> e : equipment.entrySet()) {
			if (e.getValue().m_41619_())
				continue;
			CompoundTag t = e.getValue().m_41739_(new CompoundTag());
			t.m_128359_("Slot", e.getKey().m_20751_());
			items.add(t);
		}
		if (!items.isEmpty())
			tag.m_128365_("Equipment", items);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		ListTag attrs = tag.m_128437_("Attributes", 10);
		for (int k = 0; k < attrs.size(); k++) {
			CompoundTag a = attrs.m_128728_(k);
			Attribute at = net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES.getValue(new net.minecraft.resources.ResourceLocation(a.m_128461_("Name")));
			AttributeInstance i = at == null ? null : attributes.m_22146_(at);
			if (i == null)
				continue;
			i.m_22100_(a.m_128459_("Base"));
			ListTag mods = a.m_128437_("Modifiers", 10);
			for (int j = 0; j < mods.size(); j++) {
				net.minecraft.world.entity.ai.attributes.AttributeModifier m = net.minecraft.world.entity.ai.attributes.AttributeModifier.m_22212_(mods.m_128728_(j));
				i.m_22120_(m.m_22209_());
				i.m_22125_(m);
			}
		}
		activeEffects.clear();
		ListTag effects = tag.m_128437_("ActiveEffects", 10);
		for (int k = 0; k < effects.size(); k++) {
			MobEffectInstance e = MobEffectInstance.m_19560_(effects.m_128728_(k));
			if (e != null)
				activeEffects.put(e.m_19544_(), e);
		}
		ListTag items = tag.m_128437_("Equipment", 10);
		for (int k = 0; k < items.size(); k++) {
			CompoundTag t = items.m_128728_(k);
			m_8061_(EquipmentSlot.m_20747_(t.m_128461_("Slot")), ItemStack.m_41712_(t));
		}
		if (tag.m_128425_("Health", 99))
			m_21153_(tag.m_128457_("Health"));
		this.f_20919_ = tag.m_128448_("DeathTime");
		this.f_20890_ = m_21224_();
	}
}
