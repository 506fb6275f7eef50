/*
 * Renders GaneshaEntity through GeckoLib's GeoEntityRenderer; the GaneshaModel built in the
 * constructor supplies the resources for every Ganesha this renderer draws.
 */
package com.dorrenia.spirit.manipulation.client.renderer;

import com.dorrenia.spirit.manipulation.entity.GaneshaEntity;
import com.dorrenia.spirit.manipulation.entity.model.GaneshaModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GaneshaRenderer extends GeoEntityRenderer<GaneshaEntity> {
	public GaneshaRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new GaneshaModel());
	}
}
