// Stand-in for Minecraft's FloatTag: an NBT float.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
	private FloatTag(float value) {
		super(5, value);
	}

	/** valueOf */
	public static FloatTag m_128566_(float value) {
		return new FloatTag(value);
	}
}
