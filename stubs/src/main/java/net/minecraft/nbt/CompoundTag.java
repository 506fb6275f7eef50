// Stand-in for Minecraft's CompoundTag: a string-keyed NBT map.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
	final Map<String, Tag> tags = new LinkedHashMap<>();

	@Override
	public byte m_7060_() {
		return 10;
	}

	/** put */
	public Tag m_128365_(String key, Tag tag) {
		// The game throws IllegalArgumentException here; this stub throws NullPointerException
		// with the same message.
		if (tag == null)
			throw new NullPointerException("Invalid null NBT value with key " + key);
		return tags.put(key, tag);
	}

	/** get */
	public Tag m_128423_(String key) {
		return tags.get(key);
	}

	/** contains */
	public boolean m_128441_(String key) {
		return tags.containsKey(key);
	}

	/** contains(key, type); type 99 means any number */
	public boolean m_128425_(String key, int type) {
		Tag t = tags.get(key);
		return t != null && (t.m_7060_() == type || type == 99 && t instanceof NumericTag);
	}

	/** putByte */
	public void m_128344_(String key, byte v) {
		tags.put(key, new NumericTag(1, v));
	}

	/** putShort */
	public void m_128376_(String key, short v) {
		tags.put(key, new NumericTag(2, v));
	}

	/** putInt */
	public void m_128405_(String key, int v) {
		tags.put(key, new NumericTag(3, v));
	}

	/** putFloat */
	public void m_128350_(String key, float v) {
		tags.put(key, FloatTag.m_128566_(v));
	}

	/** putDouble */
	public void m_128347_(String key, double v) {
		tags.put(key, DoubleTag.m_128500_(v));
	}

	/** putString */
	public void m_128359_(String key, String v) {
		tags.put(key, StringTag.m_129297_(v));
	}

	/** putBoolean */
	public void m_128379_(String key, boolean v) {
		m_128344_(key, (byte) (v ? 1 : 0));
	}

	/** putUUID (stand-in: stored as its text) */
	public void m_128362_(String key, UUID id) {
		m_128359_(key, id.toString());
	}

	/** hasUUID */
	public boolean m_128403_(String key) {
		try {
			return tags.get(key) instanceof StringTag s && UUID.fromString(s.m_7916_()) != null;
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	/** getUUID */
	public UUID m_128342_(String key) {
		return UUID.fromString(m_128461_(key));
	}

	private Number num(String key) {
		// The game floors float and double tags read as byte, short or int, so -1.5f read by
		// getInt gives -2 there; Number.intValue here truncates to -1.
		return tags.get(key) instanceof NumericTag n ? n.value : 0;
	}

	/** getByte */
	public byte m_128445_(String key) {
		return num(key).byteValue();
	}

	/** getShort */
	public short m_128448_(String key) {
		return num(key).shortValue();
	}

	/** getInt */
	public int m_128451_(String key) {
		return num(key).intValue();
	}

	/** getFloat */
	public float m_128457_(String key) {
		return num(key).floatValue();
	}

	/** getDouble */
	public double m_128459_(String key) {
		return num(key).doubleValue();
	}

	/** getString */
	public String m_128461_(String key) {
		return tags.get(key) instanceof StringTag s ? s.m_7916_() : "";
	}

	/** getBoolean */
	public boolean m_128471_(String key) {
		return m_128445_(key) != 0;
	}

	/** getCompound: a detached empty tag when missing */
	public CompoundTag m_128469_(String key) {
		return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	/** getList(key, elementType) */
	public ListTag m_128437_(String key, int type) {
		return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == type) ? l : new ListTag();
	}

	/** remove */
	public void m_128473_(String key) {
		tags.remove(key);
	}

	/** isEmpty */
	public boolean m_128456_() {
		return tags.isEmpty();
	}

	/** merge: copies every entry of other in, merging nested compounds */
	public CompoundTag m_128391_(CompoundTag other) {
		other.tags.forEach((k, t) -> {
			if (t instanceof CompoundTag c && tags.get(k) instanceof CompoundTag mine)
				mine.m_128391_(c);
			else
				tags.put(k, t.m_6426_());
		});
		return this;
	}

	@Override
	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
		return copy;
	}

	/** SNBT, e.g. {a:1b,b:"x"} */
	@Override
	public String m_7916_() {
		java.util.StringJoiner j = new java.util.StringJoiner(",", "{", "}");
		tags.forEach((k, v) -> j.add(k + ":" + v));
		return j.toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CompoundTag c && c.tags.equals(tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	@Override
	public String toString() {
		return m_7916_();
	}
}
