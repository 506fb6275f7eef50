/*
 * Binds the ROSLON_DOMAIN block entity type to RoslonDomainBlockRenderer on the client, so placed
 * blocks of that type are drawn by it.
 */
package com.dorrenia.spirit.manipulation.init;

import com.dorrenia.spirit.manipulation.client.renderer.RoslonDomainBlockRenderer;
import com.dorrenia.spirit.manipulation.registry.CursedSpiritManipulationBlockEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only, like the entity renderers.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CursedSpiritManipulationModBlockEntityRenderers {
	@SubscribeEvent
	public static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The renderer is built through its constructor reference with the context the event
		// supplies, not shared as one instance.
		event.registerBlockEntityRenderer(CursedSpiritManipulationBlockEntities.ROSLON_DOMAIN.get(), RoslonDomainBlockRenderer::new);
	}
}
