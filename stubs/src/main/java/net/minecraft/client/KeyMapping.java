// Stand-in for Minecraft's KeyMapping: a key binding with a held state and a count of unconsumed presses.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
	private static final List<KeyMapping> ALL = new ArrayList<>();

	private final int key;
	private int clickCount;

	public KeyMapping(String name, int keyCode, String category) {
		this.key = keyCode;
		ALL.add(this);
	}

	/** setDown */
	public void m_7249_(boolean value) {
	}

	/** consumeClick: true once per press not yet consumed. */
	public boolean m_90859_() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}

	/** click: a press of the key code counts a click on every mapping bound to it. */
	public static void click(int keyCode) {
		for (KeyMapping k : ALL)
			if (k.key == keyCode)
				k.clickCount++;
	}

	/** set: the key code goes down or up for every mapping bound to it. */
	public static void set(int keyCode, boolean down) {
		for (KeyMapping k : ALL)
			if (k.key == keyCode)
				k.m_7249_(down);
	}

	/** releaseAll: every mapping is released and loses its pending clicks (the game does this when a screen opens). */
	public static void m_90847_() {
		for (KeyMapping k : ALL) {
			k.clickCount = 0;
			k.m_7249_(false);
		}
	}
}
