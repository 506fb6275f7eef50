// Stand-in for Minecraft's EquipmentSlot.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	MAINHAND(0), OFFHAND(1), FEET(0), LEGS(1), CHEST(2), HEAD(3);

	private final int index;

	EquipmentSlot(int index) {
		this.index = index;
	}

	/** getIndex */
	public int m_20749_() {
		return index;
	}

	/** getName */
	public String m_20751_() {
		return name().toLowerCase(java.util.Locale.ROOT);
	}

	/** byName */
	public static EquipmentSlot m_20747_(String name) {
		// Any letter case is accepted here, unlike Minecraft's byName, which needs the exact
		// lowercase name.
		return valueOf(name.toUpperCase(java.util.Locale.ROOT));
	}
}
