// Stand-in for Minecraft's RandomSource: a random number source.
package net.minecraft.util;

public interface RandomSource {
	/** create */
	static RandomSource m_216327_() {
		return new java.util.Random()::nextFloat;
	}

	/** nextFloat */
	float m_188501_();
}
