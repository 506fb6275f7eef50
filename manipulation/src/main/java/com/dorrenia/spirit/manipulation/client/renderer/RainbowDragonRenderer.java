/*
 * Renders RainbowDragonEntity through GeckoLib's GeoEntityRenderer; a single RainbowDragonModel,
 * made when the renderer is built, supplies geometry, texture and animations for each dragon
 * drawn.
 */
package com.dorrenia.spirit.manipulation.client.renderer;

import com.dorrenia.spirit.manipulation.entity.RainbowDragonEntity;
import com.dorrenia.spirit.manipulation.entity.model.RainbowDragonModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class RainbowDragonRenderer extends GeoEntityRenderer<RainbowDragonEntity> {
	public RainbowDragonRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new RainbowDragonModel());
	}
}
