/*
 * A hostile GeckoLib mob that always loops its idle animation and, after each inherited update,
 * hands values read from itself to CoffinOnEntityTickUpdateProcedure. It adds no AI goals of its
 * own. createAttributes sets its base stats, and its single controller reads the static IDLE
 * animation, keeping its state in the per-instance cache.
 */
package com.dorrenia.spirit.manipulation.entity;

import com.dorrenia.spirit.manipulation.init.CursedSpiritManipulationModEntities;
import com.dorrenia.spirit.manipulation.procedures.CoffinOnEntityTickUpdateProcedure;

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

public class CoffinEntity extends Monster implements GeoEntity {
	private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * The spawn packet is not read; the type comes from the COFFIN registry object, so this works
	 * only once that object is registered.
	 */
	public CoffinEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(CursedSpiritManipulationModEntities.COFFIN.get(), world);
	}

	public CoffinEntity(EntityType<CoffinEntity> type, Level world) {
		super(type, world);
	}

	public String getTexture() {
		return "coffin";
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// The inherited update runs first, so the procedure sees the values this tick has already
		// produced.
		CoffinOnEntityTickUpdateProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	/**
	 * Empty: calling it has no effect beyond loading the class.
	 */
	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the shared Mob base set and overrides five attributes; the builder is
		// returned unbuilt.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}

	/**
	 * Called by the controller on each update; it always picks IDLE and returns CONTINUE, so the
	 * loop never stops.
	 */
	private PlayState movementPredicate(AnimationState<CoffinEntity> state) {
		state.setAnimation(IDLE);
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// The 4 is GeckoLib's transition length in ticks when the controller changes animation.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		// One cache per entity for its whole life; GeckoLib keeps this entity's animation state in
		// it.
		return this.cache;
	}
}
