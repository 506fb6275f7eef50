// Stand-in for GeckoLib's GeoModel: names the geometry, texture and animation files of an animatable, and runs its
// animation controllers for one frame.
package software.bernie.geckolib.model;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;

public abstract class GeoModel<T extends GeoAnimatable> {
	public abstract ResourceLocation getModelResource(T animatable);

	public abstract ResourceLocation getTextureResource(T animatable);

	public abstract ResourceLocation getAnimationResource(T animatable);

	public RenderType getRenderType(T animatable, ResourceLocation texture) {
		return RenderType.m_110446_(texture);
	}

	/** The baked geometry; fails (GeckoLibException) when the file is missing, as GeckoLib does. */
	public BakedGeoModel getBakedModel(ResourceLocation location) {
		return GeckoLibCache.getBakedModel(location);
	}

	/** The named animation of this animatable's animation file, or null when the file has no such animation. */
	public Animation getAnimation(T animatable, String name) {
		return GeckoLibCache.getBakedAnimations(getAnimationResource(animatable)).get(name);
	}

	/** Runs every controller of the instance for this frame (the handlers, then the clock). */
	public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
		double seekTime = animatable.getTick(animatable) + animationState.getPartialTick();
		for (AnimationController<T> controller : animatable.getAnimatableInstanceCache().<T>getManagerForId(instanceId).getAnimationControllers().values())
			controller.process(this, animationState, seekTime);
	}
}
