/*
 * Registers ModelAbsorbingRadius_Converted's layer on the client, pairing LAYER_LOCATION with the
 * method that builds its geometry.
 */
package com.dorrenia.spirit.manipulation.init;

import com.dorrenia.spirit.manipulation.client.model.ModelAbsorbingRadius_Converted;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only. Registers the layer that MaximumAbsorbVFXRenderer bakes, before the renderers are
 * built.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CursedSpiritManipulationModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// The method reference is stored and called when layers are baked, not here.
		event.registerLayerDefinition(ModelAbsorbingRadius_Converted.LAYER_LOCATION, ModelAbsorbingRadius_Converted::createBodyLayer);
	}
}
