// Stand-in for Minecraft's IntArrayTag: an NBT int array (UUIDs are stored as four ints).
package net.minecraft.nbt;

import java.util.Arrays;

public class IntArrayTag implements Tag {
	private final int[] data;

	public IntArrayTag(int[] data) {
		this.data = data.clone();
	}

	/** getAsIntArray */
	public int[] m_128648_() {
		return data.clone();
	}

	@Override
	public byte m_7060_() {
		return 11;
	}

	@Override
	public Tag m_6426_() {
		return new IntArrayTag(data);
	}

	@Override
	public String m_7916_() {
		StringBuilder b = new StringBuilder("[I;");
		for (int i = 0; i < data.length; i++)
			b.append(i == 0 ? "" : ",").append(data[i]);
		return b.append(']').toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof IntArrayTag t && Arrays.equals(t.data, data);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(data);
	}

	@Override
	public String toString() {
		return m_7916_();
	}
}
