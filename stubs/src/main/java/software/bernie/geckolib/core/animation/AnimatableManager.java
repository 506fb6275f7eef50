// Stand-in for GeckoLib's AnimatableManager: the controllers one animatable instance registered, by name.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
	private final Map<String, AnimationController<T>> animationControllers = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public AnimatableManager(GeoAnimatable animatable) {
		ControllerRegistrar registrar = new ControllerRegistrar(new ArrayList<>());
		animatable.registerControllers(registrar);
		for (AnimationController<?> c : registrar.controllers())
			animationControllers.put(c.getName(), (AnimationController<T>) c);
	}

	public Map<String, AnimationController<T>> getAnimationControllers() {
		return animationControllers;
	}

	/** Stand-in: controller name -> name of the animation it is playing now (null when stopped). */
	public Map<String, String> currentAnimationNames() {
		Map<String, String> names = new LinkedHashMap<>();
		animationControllers.forEach((name, c) -> names.put(name, c.getCurrentAnimationName()));
		return names;
	}

	public record ControllerRegistrar(List<AnimationController<?>> controllers) {
		/**
		 * Takes a single controller per call in this stub, unlike GeckoLib, whose add accepts
		 * several as varargs.
		 */
		public ControllerRegistrar add(AnimationController<?> controller) {
			controllers.add(controller);
			return this;
		}
	}
}
