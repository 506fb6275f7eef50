// Stand-in for Minecraft's EntityGetter: entity lookups by box, class and predicate.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
	/** getEntities(except, box, predicate): live entities whose box meets the given one */
	List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate);

	/** getEntities(except, box) */
	default List<Entity> m_45933_(@Nullable Entity except, AABB box) {
		return m_6249_(except, box, e -> !e.m_5833_());
	}

	/** getEntitiesOfClass(class, box, predicate) */
	default <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> predicate) {
		List<T> out = new ArrayList<>();
		for (Entity e : m_6249_(null, box, e -> cls.isInstance(e)))
			if (predicate.test(cls.cast(e)))
				out.add(cls.cast(e));
		return out;
	}
}
