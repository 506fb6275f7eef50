// Stand-in for GeckoLib's InstancedAnimatableCache: one manager for the one animatable that owns the cache.
package software.bernie.geckolib.animatable.instance;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class InstancedAnimatableCache extends AnimatableInstanceCache {
	protected AnimatableManager<?> manager;

	public InstancedAnimatableCache(GeoAnimatable animatable) {
		super(animatable);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends GeoAnimatable> AnimatableManager<T> getManagerForId(long uniqueId) {
		if (manager == null)
			manager = new AnimatableManager<>(animatable);
		return (AnimatableManager<T>) manager;
	}
}
