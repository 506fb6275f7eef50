// Stand-in for Minecraft's Attributes: the vanilla attributes (registered by bootstrap).
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds only seven of the game's attributes (no attack speed, luck and others) and collects them
 * in a map rather than the game's attribute registry.
 */
public final class Attributes {
	private static final Map<String, Attribute> ALL = new LinkedHashMap<>();
	/** MAX_HEALTH */
	public static final Attribute f_22276_ = reg("max_health", new RangedAttribute("attribute.name.generic.max_health", 20, 1, 1024));
	/** FOLLOW_RANGE */
	public static final Attribute f_22277_ = reg("follow_range", new RangedAttribute("attribute.name.generic.follow_range", 32, 0, 2048));
	/** KNOCKBACK_RESISTANCE */
	public static final Attribute f_22278_ = reg("knockback_resistance", new RangedAttribute("attribute.name.generic.knockback_resistance", 0, 0, 1));
	/** MOVEMENT_SPEED */
	public static final Attribute f_22279_ = reg("movement_speed", new RangedAttribute("attribute.name.generic.movement_speed", 0.7, 0, 1024));
	/** ATTACK_DAMAGE */
	public static final Attribute f_22281_ = reg("attack_damage", new RangedAttribute("attribute.name.generic.attack_damage", 2, 0, 2048));
	/** ARMOR */
	public static final Attribute f_22284_ = reg("armor", new RangedAttribute("attribute.name.generic.armor", 0, 0, 30));
	/** ARMOR_TOUGHNESS */
	public static final Attribute f_22285_ = reg("armor_toughness", new RangedAttribute("attribute.name.generic.armor_toughness", 0, 0, 20));

	private Attributes() {
	}

	private static Attribute reg(String name, Attribute a) {
		ALL.put("generic." + name, a);
		return a;
	}

	/** Stand-in: id path -> attribute, for registration into ForgeRegistries.ATTRIBUTES. */
	public static Map<String, Attribute> standinAll() {
		return ALL;
	}
}
