/*
 * Draws MaximumAbsorbVFXEntity with the fin-and-body model, enlarged ninefold, with no shadow and
 * the same texture for every entity.
 */
package com.dorrenia.spirit.manipulation.client.renderer;

import com.dorrenia.spirit.manipulation.client.model.ModelAbsorbingRadius_Converted;
import com.dorrenia.spirit.manipulation.entity.MaximumAbsorbVFXEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MaximumAbsorbVFXRenderer extends MobRenderer<MaximumAbsorbVFXEntity, ModelAbsorbingRadius_Converted<MaximumAbsorbVFXEntity>> {

	public MaximumAbsorbVFXRenderer(EntityRendererProvider.Context context) {
		// The baked layer must already be registered under LAYER_LOCATION; the trailing 0 is the
		// shadow radius.
		super(context, new ModelAbsorbingRadius_Converted<MaximumAbsorbVFXEntity>(context.m_174023_(ModelAbsorbingRadius_Converted.LAYER_LOCATION)), 0);
	}

	@Override
	protected void m_7546_(MaximumAbsorbVFXEntity entity, PoseStack matrix, float partialTick) {
		// Scaling all axes by 9 turns the 3-unit body cube into 27 units.
		matrix.m_85841_(9.0F, 9.0F, 9.0F);
	}

	@Override
	public ResourceLocation m_5478_(MaximumAbsorbVFXEntity entity) {
		// The texture does not depend on the entity's state.
		return new ResourceLocation("cursed_spirit_manipulation:textures/entities/pixil-frame-0.png");
	}

}
