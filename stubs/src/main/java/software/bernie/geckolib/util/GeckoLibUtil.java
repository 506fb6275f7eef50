// Stand-in for GeckoLib's GeckoLibUtil: builds the instance cache an animatable keeps (the stand-in's animatables are all
// entities, each with a cache of its own).
package software.bernie.geckolib.util;

import software.bernie.geckolib.animatable.instance.InstancedAnimatableCache;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;

public final class GeckoLibUtil {
	public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
		return new InstancedAnimatableCache(animatable);
	}
}
