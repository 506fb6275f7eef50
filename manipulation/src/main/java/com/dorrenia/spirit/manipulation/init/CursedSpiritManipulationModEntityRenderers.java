/*
 * Binds a renderer factory to each of the nine entity types, on the client only. When the renderer
 * event fires, each get() resolves the type built by the entities class. Each constructor
 * reference is stored as a factory and invoked later with a renderer context, not called here.
 */
package com.dorrenia.spirit.manipulation.init;

import com.dorrenia.spirit.manipulation.client.renderer.CoffinRenderer;
import com.dorrenia.spirit.manipulation.client.renderer.GaneshaRenderer;
import com.dorrenia.spirit.manipulation.client.renderer.HookwormRenderer;
import com.dorrenia.spirit.manipulation.client.renderer.MaximumAbsorbVFXRenderer;
import com.dorrenia.spirit.manipulation.client.renderer.RainbowDragonRenderer;
import com.dorrenia.spirit.manipulation.client.renderer.RockRenderer;
import com.dorrenia.spirit.manipulation.client.renderer.SmallpoxDeityRenderer;
import com.dorrenia.spirit.manipulation.client.renderer.UzumakiBeamEntityRenderer;
import com.dorrenia.spirit.manipulation.client.renderer.UzumakiEntityRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT keeps this class from loading on a dedicated server, where the client rendering
 * classes it references are absent.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CursedSpiritManipulationModEntityRenderers {
	/**
	 * Every type registered in the entities class has a line here. A new entity type also needs
	 * one, or the client has nothing to draw it with.
	 */
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(CursedSpiritManipulationModEntities.MAXIMUM_ABSORB_VFX.get(), MaximumAbsorbVFXRenderer::new);
		event.registerEntityRenderer(CursedSpiritManipulationModEntities.GANESHA.get(), GaneshaRenderer::new);
		event.registerEntityRenderer(CursedSpiritManipulationModEntities.SMALLPOX_DEITY.get(), SmallpoxDeityRenderer::new);
		event.registerEntityRenderer(CursedSpiritManipulationModEntities.COFFIN.get(), CoffinRenderer::new);
		event.registerEntityRenderer(CursedSpiritManipulationModEntities.ROCK.get(), RockRenderer::new);
		event.registerEntityRenderer(CursedSpiritManipulationModEntities.RAINBOW_DRAGON.get(), RainbowDragonRenderer::new);
		event.registerEntityRenderer(CursedSpiritManipulationModEntities.UZUMAKI_ENTITY.get(), UzumakiEntityRenderer::new);
		event.registerEntityRenderer(CursedSpiritManipulationModEntities.UZUMAKI_BEAM_ENTITY.get(), UzumakiBeamEntityRenderer::new);
		event.registerEntityRenderer(CursedSpiritManipulationModEntities.HOOKWORM.get(), HookwormRenderer::new);
	}
}
