// Stand-in for Minecraft's DefaultAttributes: the attribute supplier for each living entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public final class DefaultAttributes {
	private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new ConcurrentHashMap<>();

	private DefaultAttributes() {
	}

	/** Stand-in: registers a type's supplier (EntityAttributeCreationEvent.put lands here); a second put replaces. */
	public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
		SUPPLIERS.put(type, supplier);
	}

	/**
	 * getSupplier. Types nobody registered (players, the host's curses) get a default: the player
	 * attributes for the player type, else the mob attributes plus attack damage.
	 */
	public static AttributeSupplier m_22297_(EntityType<?> type) {
		AttributeSupplier s = SUPPLIERS.get(type);
		if (s != null)
			return s;
		if (type == EntityType.f_20532_)
			return SUPPLIERS.computeIfAbsent(type, t -> Player.m_36340_().m_22265_());
		return SUPPLIERS.computeIfAbsent(type, t -> Mob.m_21552_().m_22268_(Attributes.f_22281_, 2).m_22265_());
	}
}
