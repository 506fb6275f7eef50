/*
 * Renders UzumakiEntityEntity through GeckoLib's GeoEntityRenderer; one UzumakiEntityModel, built
 * when the renderer is constructed, supplies the resources for each entity it draws.
 */
package com.dorrenia.spirit.manipulation.client.renderer;

import com.dorrenia.spirit.manipulation.entity.UzumakiEntityEntity;
import com.dorrenia.spirit.manipulation.entity.model.UzumakiEntityModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class UzumakiEntityRenderer extends GeoEntityRenderer<UzumakiEntityEntity> {
	public UzumakiEntityRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new UzumakiEntityModel());
	}
}
