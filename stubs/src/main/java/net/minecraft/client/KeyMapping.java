// Stand-in for Minecraft's KeyMapping: a named key binding with a held state and a count of unconsumed presses.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KeyMapping implements Comparable<KeyMapping> {
	private static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();

	private final String name;
	private final int defaultKey;
	private final String category;
	private int key;
	private boolean isDown;
	private int clickCount;

	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
		this.defaultKey = keyCode;
		this.key = keyCode;
		this.category = category;
		ALL.put(name, this);
	}

	/** getName */
	public String m_90860_() {
		return name;
	}

	/** getCategory */
	public String m_90858_() {
		return category;
	}

	/** Stand-in: the GLFW key code bound now. */
	public int keyCode() {
		return key;
	}

	/** Stand-in: the GLFW key code bound by default. */
	public int defaultKeyCode() {
		return defaultKey;
	}

	/** Stand-in: rebind to another GLFW key code. */
	public void setKeyCode(int keyCode) {
		this.key = keyCode;
	}

	/** isDown */
	public boolean m_90857_() {
		return isDown;
	}

	/** setDown */
	public void m_7249_(boolean value) {
		this.isDown = value;
	}

	/** consumeClick: true once per press not yet consumed. */
	public boolean m_90859_() {
		if (clickCount == 0) {
			return false;
		}
		clickCount--;
		return true;
	}

	/** Stand-in: the key goes down, as the keyboard handler does it (count a click, then set down). */
	public void press() {
		clickCount++;
		m_7249_(true);
	}

	/** Stand-in: the key comes up. */
	public void release() {
		m_7249_(false);
	}

	/** Stand-in: presses not yet consumed. */
	public int pendingClicks() {
		return clickCount;
	}

	/** click: a press of the key code counts a click on every mapping bound to it. */
	public static void click(int keyCode) {
		for (KeyMapping k : bound(keyCode)) {
			k.clickCount++;
		}
	}

	/** set: the key code goes down or up for every mapping bound to it. */
	public static void set(int keyCode, boolean down) {
		for (KeyMapping k : bound(keyCode)) {
			k.m_7249_(down);
		}
	}

	/** releaseAll: every mapping is released and loses its pending clicks (the game does this when a screen opens). */
	public static void m_90847_() {
		for (KeyMapping k : new ArrayList<>(ALL.values())) {
			k.clickCount = 0;
			k.m_7249_(false);
		}
	}

	/** Stand-in: every mapping ever created, by name. */
	public static Map<String, KeyMapping> all() {
		return Collections.unmodifiableMap(ALL);
	}

	private static List<KeyMapping> bound(int keyCode) {
		List<KeyMapping> list = new ArrayList<>();
		for (KeyMapping k : ALL.values()) {
			if (k.key == keyCode) {
				list.add(k);
			}
		}
		return list;
	}

	@Override
	public int compareTo(KeyMapping other) {
		return this.category.equals(other.category) ? this.name.compareTo(other.name) : this.category.compareTo(other.category);
	}

	@Override
	public String toString() {
		return "KeyMapping[" + name + "=" + key + "]";
	}
}
