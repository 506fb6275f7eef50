// Stand-in for Minecraft's Mob: a living entity with a target, spawn finalisation and right-click handling
// (no goal AI: mobs act through their own tick code).
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
	private LivingEntity target;
	private boolean persistenceRequired;
	private boolean noAi;
	private boolean leftHanded;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		m_8099_();
	}

	/** registerGoals */
	protected void m_8099_() {
	}

	/** createMobAttributes */
	public static AttributeSupplier.Builder m_21552_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_);
	}

	/** getTarget */
	@Nullable
	public LivingEntity m_5448_() {
		return target;
	}

	/** setTarget */
	public void m_6710_(@Nullable LivingEntity target) {
		this.target = target;
	}

	/** finalizeSpawn: called once when spawned through EntityType.spawn; returns the group data */
	@Nullable
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData groupData, @Nullable CompoundTag tag) {
		this.leftHanded = m_217043_().m_188501_() < 0.05F;
		return groupData;
	}

	/** interact: a player's right-click goes to mobInteract while the mob is alive */
	@Override
	public InteractionResult m_6096_(Player player, InteractionHand hand) {
		if (!m_6084_())
			return InteractionResult.PASS;
		return m_6071_(player, hand);
	}

	/** mobInteract */
	protected InteractionResult m_6071_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	/** doHurtTarget: a melee hit with the attack damage attribute */
	public boolean m_7327_(Entity target) {
		float dmg = m_21204_().m_22171_(Attributes.f_22281_) ? (float) m_21133_(Attributes.f_22281_) : 0;
		DamageSource src = DamageTypes.standinSource(DamageTypes.MOB_ATTACK, this);
		return target.m_6469_(src, dmg);
	}

	@Override
	public void m_6703_(@Nullable LivingEntity e) {
		super.m_6703_(e);
	}

	/** setPersistenceRequired */
	public void m_21530_() {
		this.persistenceRequired = true;
	}

	/** isPersistenceRequired */
	public boolean m_21532_() {
		return persistenceRequired;
	}

	/** setNoAi */
	public void m_21557_(boolean v) {
		this.noAi = v;
	}

	/** isNoAi */
	public boolean m_21525_() {
		return noAi;
	}

	/** isLeftHanded */
	public boolean m_21526_() {
		return leftHanded;
	}

	/** removeWhenFarAway */
	public boolean m_6785_(double dist) {
		return false;
	}

	@Override
	public void m_8107_() {
		if (noAi) {
			this.f_20900_ = 0;
			this.f_20901_ = 0;
			this.f_20902_ = 0;
		}
		super.m_8107_();
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128379_("PersistenceRequired", persistenceRequired);
		tag.m_128379_("LeftHanded", leftHanded);
		if (noAi)
			tag.m_128379_("NoAI", true);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.persistenceRequired = tag.m_128471_("PersistenceRequired");
		this.leftHanded = tag.m_128471_("LeftHanded");
		this.noAi = tag.m_128471_("NoAI");
	}
}
