// Stand-in for Minecraft's Tag: one NBT value.
package net.minecraft.nbt;

public interface Tag {
	/** getId: the NBT type number (1 byte ... 10 compound, 11 int array). */
	byte m_7060_();

	/** copy */
	Tag m_6426_();

	/** getAsString */
	String m_7916_();
}
