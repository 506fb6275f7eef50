// Stand-in for Minecraft's Mob: a living entity with a target, goals and target goals (registered once when made on
// the server, run each server tick while no player rides it), melee hits, spawn finalisation and right-click handling.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
	/** goalSelector */
	protected final GoalSelector f_21345_ = new GoalSelector();
	/** targetSelector */
	protected final GoalSelector f_21346_ = new GoalSelector();
	private LivingEntity target;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		if (level != null && !level.m_5776_())
			m_8099_();
	}

	/** registerGoals */
	protected void m_8099_() {
	}

	/** aiStep: on the server, while alive and not ridden by a player, the target goals then the goals run before the move */
	@Override
	public void m_8107_() {
		if (m_9236_() != null && !m_9236_().m_5776_() && m_6084_() && !(m_146895_() instanceof Player)) {
			f_21346_.m_25373_();
			f_21345_.m_25373_();
		}
		super.m_8107_();
	}

	/** doHurtTarget: a mob_attack hit of the mob's attack damage */
	public boolean m_7327_(Entity target) {
		return target.m_6469_(DamageTypes.standinSource(DamageTypes.MOB_ATTACK, this), (float) m_21133_(Attributes.f_22281_));
	}

	/** createMobAttributes */
	public static AttributeSupplier.Builder m_21552_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0);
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
}
