// Stand-in for GeckoLib's GeoEntity: an entity that animates; its clock is the entity's tick count.
package software.bernie.geckolib.animatable;

import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;

public interface GeoEntity extends GeoAnimatable {
	@Override
	default double getTick(Object entity) {
		return ((Entity) entity).f_19797_;
	}

	/** Starts a triggerable animation on the named controller (or on every controller when the name is null). */
	default void triggerAnim(String controllerName, String animName) {
		AnimatableManager<?> manager = getAnimatableInstanceCache().getManagerForId(((Entity) this).m_19879_());
		if (controllerName == null) {
			manager.tryTriggerAnimation(animName);
		} else {
			manager.tryTriggerAnimation(controllerName, animName);
		}
	}

	/** Stops a triggered animation on the named controller (or on all when null). */
	default void stopTriggeredAnimation(String controllerName, String animName) {
		AnimatableManager<?> manager = getAnimatableInstanceCache().getManagerForId(((Entity) this).m_19879_());
		for (AnimationController<?> c : manager.getAnimationControllers().values()) {
			if (controllerName == null || c.getName().equals(controllerName)) {
				c.stopTriggeredAnimation();
			}
		}
	}
}
