// Stand-in for Minecraft's ListTag: an NBT list.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
	@Override
	public byte m_7060_() {
		return 9;
	}

	/** getElementType */
	public int m_7264_() {
		return isEmpty() ? 0 : get(0).m_7060_();
	}

	/** getCompound(index) */
	public CompoundTag m_128728_(int i) {
		return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag();
	}

	/** getString(index) */
	public String m_128778_(int i) {
		return i >= 0 && i < size() ? get(i).m_7916_() : "";
	}

	/** getDouble(index) */
	public double m_128772_(int i) {
		// The game returns 0 unless the element is a double tag; this stub converts any numeric
		// element.
		return i >= 0 && i < size() && get(i) instanceof NumericTag n ? n.value.doubleValue() : 0;
	}

	/** getFloat(index) */
	public float m_128775_(int i) {
		return i >= 0 && i < size() && get(i) instanceof NumericTag n ? n.value.floatValue() : 0;
	}

	@Override
	public ListTag m_6426_() {
		ListTag copy = new ListTag();
		for (Tag t : this)
			copy.add(t.m_6426_());
		return copy;
	}

	@Override
	public String m_7916_() {
		return toString();
	}
}
