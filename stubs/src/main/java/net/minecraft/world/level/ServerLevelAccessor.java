// Stand-in for Minecraft's ServerLevelAccessor: a level accessor known to be on the server.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public interface ServerLevelAccessor extends LevelAccessor {
	/** addFreshEntityWithPassengers */
	default void m_47205_(Entity entity) {
		m_7967_(entity);
		for (Entity p : entity.m_146897_())
			m_7967_(p);
	}
}
