/*
 * A hostile mob with no GeckoLib animation and no AI goals of its own; after each inherited update
 * it passes its level and itself, but no position, to MaximumAbsorbVFXOnEntityTickUpdateProcedure.
 * Its five attribute values match CoffinEntity's.
 */
package com.dorrenia.spirit.manipulation.entity;

import com.dorrenia.spirit.manipulation.init.CursedSpiritManipulationModEntities;
import com.dorrenia.spirit.manipulation.procedures.MaximumAbsorbVFXOnEntityTickUpdateProcedure;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class MaximumAbsorbVFXEntity extends Monster {
	/**
	 * The spawn packet is not read; the type comes from the MAXIMUM_ABSORB_VFX registry object.
	 */
	public MaximumAbsorbVFXEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(CursedSpiritManipulationModEntities.MAXIMUM_ABSORB_VFX.get(), world);
	}

	public MaximumAbsorbVFXEntity(EntityType<MaximumAbsorbVFXEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Runs after the inherited update, so the procedure acts on this tick's state.
		MaximumAbsorbVFXOnEntityTickUpdateProcedure.execute(this.m_9236_(), this);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}
}
