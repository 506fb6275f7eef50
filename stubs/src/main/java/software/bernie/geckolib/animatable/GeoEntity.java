// Stand-in for GeckoLib's GeoEntity: an entity that animates; its clock is the entity's tick count.
package software.bernie.geckolib.animatable;

import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
	@Override
	default double getTick(Object entity) {
		return ((Entity) entity).f_19797_;
	}
}
