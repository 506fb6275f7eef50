// Stand-in for Minecraft's ShortTag: an NBT short.
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
	private final short value;

	private ShortTag(short value) {
		this.value = value;
	}

	/** valueOf */
	public static ShortTag m_129258_(short value) {
		return new ShortTag(value);
	}

	@Override
	public byte m_7060_() {
		return 2;
	}

	@Override
	public Number m_8103_() {
		return value;
	}

	@Override
	public String m_7916_() {
		return value + "s";
	}
}
