// Stand-in for Minecraft's Difficulty.
package net.minecraft.world;

public enum Difficulty {
	PEACEFUL("peaceful"), EASY("easy"), NORMAL("normal"), HARD("hard");

	private final String key;

	Difficulty(String key) {
		this.key = key;
	}

	/** getId */
	public int m_19028_() {
		return ordinal();
	}

	/** getKey */
	public String m_19036_() {
		return key;
	}
}
