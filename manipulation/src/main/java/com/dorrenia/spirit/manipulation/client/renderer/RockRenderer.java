/*
 * Draws RockEntity with GeckoLib's GeoEntityRenderer, handing it one RockModel per renderer as the
 * source of the rock's geometry, texture and animations.
 */
package com.dorrenia.spirit.manipulation.client.renderer;

import com.dorrenia.spirit.manipulation.entity.RockEntity;
import com.dorrenia.spirit.manipulation.entity.model.RockModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class RockRenderer extends GeoEntityRenderer<RockEntity> {
	public RockRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new RockModel());
	}
}
