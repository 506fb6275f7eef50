/*
 * Draws UzumakiBeamEntityEntity with GeckoLib's GeoEntityRenderer, passing a single
 * UzumakiBeamEntityModel, made once per renderer, as the source of the beam's geometry, texture
 * and animations.
 */
package com.dorrenia.spirit.manipulation.client.renderer;

import com.dorrenia.spirit.manipulation.entity.UzumakiBeamEntityEntity;
import com.dorrenia.spirit.manipulation.entity.model.UzumakiBeamEntityModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class UzumakiBeamEntityRenderer extends GeoEntityRenderer<UzumakiBeamEntityEntity> {
	public UzumakiBeamEntityRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new UzumakiBeamEntityModel());
	}
}
