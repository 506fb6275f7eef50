// Stand-in for Minecraft's NumericTag: a numeric NBT value of one type (1 byte, 2 short, 3 int, 4 long, 5 float, 6 double).
package net.minecraft.nbt;

public class NumericTag implements Tag {
	final byte type;
	final Number value;

	NumericTag(int type, Number value) {
		this.type = (byte) type;
		this.value = value;
	}

	@Override
	public byte m_7060_() {
		return type;
	}

	@Override
	public Tag m_6426_() {
		return this;
	}

	@Override
	public String m_7916_() {
		return value.toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NumericTag n && n.type == type && n.value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	/** SNBT, e.g. 1b, 2.5d */
	@Override
	public String toString() {
		return value + switch (type) {
			case 1 -> "b";
			case 2 -> "s";
			case 4 -> "L";
			case 5 -> "f";
			case 6 -> "d";
			default -> "";
		};
	}
}
