// Stand-in for GeckoLib's AnimatableManager: the controllers one animatable instance registered, by name.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
	private final Map<String, AnimationController<T>> animationControllers;
	private double firstTickTime = -1;
	private double lastUpdateTime;

	@SuppressWarnings("unchecked")
	public AnimatableManager(GeoAnimatable animatable) {
		ControllerRegistrar registrar = new ControllerRegistrar(new ArrayList<>(2));
		animatable.registerControllers(registrar);
		Map<String, AnimationController<T>> map = new LinkedHashMap<>();
		for (AnimationController<? extends GeoAnimatable> c : registrar.controllers()) {
			map.put(c.getName(), (AnimationController<T>) c);
		}
		this.animationControllers = map;
	}

	public void addController(AnimationController<T> controller) {
		animationControllers.put(controller.getName(), controller);
	}

	public void removeController(String name) {
		animationControllers.remove(name);
	}

	public Map<String, AnimationController<T>> getAnimationControllers() {
		return animationControllers;
	}

	public double getFirstTickTime() {
		return firstTickTime;
	}

	public void startedAt(double time) {
		this.firstTickTime = time;
	}

	public double getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void updatedAt(double time) {
		this.lastUpdateTime = time;
	}

	public void tryTriggerAnimation(String animName) {
		for (AnimationController<?> controller : animationControllers.values()) {
			if (controller.tryTriggerAnimation(animName)) {
				return;
			}
		}
	}

	public void tryTriggerAnimation(String controllerName, String animName) {
		AnimationController<?> controller = animationControllers.get(controllerName);
		if (controller != null) {
			controller.tryTriggerAnimation(animName);
		}
	}

	/** Stand-in: controller name -> name of the animation it is playing now (null when stopped). */
	public Map<String, String> currentAnimationNames() {
		Map<String, String> names = new LinkedHashMap<>();
		for (AnimationController<T> c : animationControllers.values()) {
			names.put(c.getName(), c.getCurrentAnimationName());
		}
		return Collections.unmodifiableMap(names);
	}

	public record ControllerRegistrar(List<AnimationController<? extends GeoAnimatable>> controllers) {
		public ControllerRegistrar add(AnimationController<?> controller) {
			controllers.add(controller);
			return this;
		}

		public ControllerRegistrar add(AnimationController<?>... controllers) {
			for (AnimationController<?> c : controllers) {
				add(c);
			}
			return this;
		}

		public ControllerRegistrar remove(String name) {
			controllers.removeIf(c -> c.getName().equals(name));
			return this;
		}
	}
}
