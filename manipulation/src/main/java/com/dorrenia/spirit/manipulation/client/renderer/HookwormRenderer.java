/*
 * Draws HookwormEntity with GeckoLib's GeoEntityRenderer, using one HookwormModel per renderer for
 * its resources, so the entity's synced animation choice shows through that model.
 */
package com.dorrenia.spirit.manipulation.client.renderer;

import com.dorrenia.spirit.manipulation.entity.HookwormEntity;
import com.dorrenia.spirit.manipulation.entity.model.HookwormModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HookwormRenderer extends GeoEntityRenderer<HookwormEntity> {
	public HookwormRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new HookwormModel());
	}
}
