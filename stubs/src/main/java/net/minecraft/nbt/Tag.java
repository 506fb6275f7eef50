// Stand-in for Minecraft's Tag: one NBT value.
package net.minecraft.nbt;

public interface Tag {
	/** getId: the NBT type number (1 byte ... 6 double, 8 string, 9 list, 10 compound). */
	byte m_7060_();

	/** copy */
	Tag m_6426_();

	/** getAsString */
	String m_7916_();
}
