/*
 * A GeckoLib monster that runs SmallpoxDeityDomainProcedure on itself each time m_6075_ is called,
 * and whose animation other code chooses by name through setAnimation. The server writes the name
 * and a call count into synced entity data. The client-side predicate compares that count with the
 * last one it saw, restarts the controller when it differs, and plays the named animation once
 * before falling back to the idle loop.
 */
package com.dorrenia.spirit.manipulation.entity;

import com.dorrenia.spirit.manipulation.init.CursedSpiritManipulationModEntities;
import com.dorrenia.spirit.manipulation.procedures.SmallpoxDeityDomainProcedure;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class SmallpoxDeityEntity extends Monster implements GeoEntity {
	private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	// Synced to clients, which run the controller. The count of setAnimation's calls lets the
	// controller restart an animation that is set again.
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(SmallpoxDeityEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Integer> ANIMATION_COUNT = SynchedEntityData.m_135353_(SmallpoxDeityEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Last ANIMATION_COUNT this instance's predicate acted on; it is a plain field, not synced, so
	 * each side keeps its own.
	 */
	private int animationPlayed = 0;

	public SmallpoxDeityEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(CursedSpiritManipulationModEntities.SMALLPOX_DEITY.get(), world);
	}

	public SmallpoxDeityEntity(EntityType<SmallpoxDeityEntity> type, Level world) {
		super(type, world);
	}

	public String getTexture() {
		return "smallpox_deity";
	}

	/**
	 * Plays the named animation once from its start, then the idle loop again.
	 */
	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
		// The count rises even when the name repeats, so two calls with the same name in a row
		// still restart that animation.
		this.f_19804_.m_135381_(ANIMATION_COUNT, this.f_19804_.m_135370_(ANIMATION_COUNT) + 1);
	}

	@Override
	protected void m_8097_() {
		// super runs first, then these keys get their defaults; a count of 0 means no animation
		// has been requested yet.
		super.m_8097_();
		this.f_19804_.m_135372_(ANIMATION, "idle");
		this.f_19804_.m_135372_(ANIMATION_COUNT, 0);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Runs after the inherited behaviour on every call, passing the values of m_20185_,
		// m_20186_ and m_20189_ along with the entity itself.
		SmallpoxDeityDomainProcedure.execute(this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		// The only value that differs from the other entities in this package: 40 here instead of
		// 10.
		builder = builder.m_22268_(Attributes.f_22276_, 40);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}

	private PlayState procedurePredicate(AnimationState<SmallpoxDeityEntity> state) {
		int count = this.f_19804_.m_135370_(ANIMATION_COUNT);
		// Example: after setAnimation("a") the count goes from 0 to 1 while animationPlayed is
		// still 0, so the field becomes 1 and the controller resets, and "a" starts from its first
		// frame.
		if (this.animationPlayed != count) {
			this.animationPlayed = count;
			state.getController().forceAnimationReset();
		}
		// At count 0 only idle loops. After any request the chain is always the latest name
		// followed by the idle loop, so once the single play ends the entity settles into idle
		// with no further call.
		state.setAnimation(count == 0 ? IDLE : RawAnimation.begin().thenPlay(this.f_19804_.m_135370_(ANIMATION)).thenLoop("idle"));
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
