/*
 * Draws CoffinEntity with GeckoLib's GeoEntityRenderer, which takes its geometry, texture and
 * animation resources from the CoffinModel created once per renderer.
 */
package com.dorrenia.spirit.manipulation.client.renderer;

import com.dorrenia.spirit.manipulation.entity.CoffinEntity;
import com.dorrenia.spirit.manipulation.entity.model.CoffinModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CoffinRenderer extends GeoEntityRenderer<CoffinEntity> {
	public CoffinRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new CoffinModel());
	}
}
