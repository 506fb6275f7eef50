/*
 * Renders SmallpoxDeityEntity through GeckoLib's GeoEntityRenderer; the SmallpoxDeityModel created
 * in the constructor supplies the resources for every instance this renderer draws.
 */
package com.dorrenia.spirit.manipulation.client.renderer;

import com.dorrenia.spirit.manipulation.entity.SmallpoxDeityEntity;
import com.dorrenia.spirit.manipulation.entity.model.SmallpoxDeityModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SmallpoxDeityRenderer extends GeoEntityRenderer<SmallpoxDeityEntity> {
	public SmallpoxDeityRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new SmallpoxDeityModel());
	}
}
