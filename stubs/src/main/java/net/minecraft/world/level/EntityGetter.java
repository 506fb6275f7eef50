// Stand-in for Minecraft's EntityGetter: entity lookups by box, class and predicate.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
	/** getEntities(except, box, predicate): live entities whose box meets the given one */
	List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate);

	/** players */
	List<? extends Player> m_6907_();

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

	/** getEntitiesOfClass(class, box) */
	default <T extends Entity> List<T> m_45976_(Class<T> cls, AABB box) {
		return m_6443_(cls, box, e -> !e.m_5833_());
	}

	/** getPlayerByUUID */
	@Nullable
	default Player m_46003_(UUID id) {
		for (Player p : m_6907_())
			if (p.m_20148_().equals(id))
				return p;
		return null;
	}

	/** getNearestPlayer(x, y, z, maxDistance, predicate) */
	@Nullable
	default Player m_5788_(double x, double y, double z, double maxDist, @Nullable Predicate<Entity> pred) {
		Player best = null;
		double bestD = -1;
		for (Player p : m_6907_()) {
			if (pred != null && !pred.test(p))
				continue;
			double d = p.m_20275_(x, y, z);
			if ((maxDist < 0 || d < maxDist * maxDist) && (bestD < 0 || d < bestD)) {
				best = p;
				bestD = d;
			}
		}
		return best;
	}

	/** getNearestPlayer(entity, maxDistance) */
	@Nullable
	default Player m_45930_(Entity e, double maxDist) {
		return m_5788_(e.m_20185_(), e.m_20186_(), e.m_20189_(), maxDist, p -> p != e && p.m_6084_());
	}

	/** getNearestPlayer(x, y, z, maxDistance, creativeToo) */
	@Nullable
	default Player m_45924_(double x, double y, double z, double maxDist, boolean creative) {
		return m_5788_(x, y, z, maxDist, p -> p.m_6084_());
	}
}
