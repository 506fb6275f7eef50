// Stand-in for Minecraft's Mth: small math helpers.
package net.minecraft.util;

public final class Mth {

	private Mth() {
	}

	/** sin */
	public static float m_14031_(float v) {
		// Exact Math.sin; the game's sin reads a lookup table, so results can differ slightly.
		return (float) Math.sin(v);
	}

	/** cos */
	public static float m_14089_(float v) {
		return (float) Math.cos(v);
	}

	/** floor(double) */
	public static int m_14107_(double v) {
		return (int) Math.floor(v);
	}

	/** ceil(double) */
	public static int m_14165_(double v) {
		return (int) Math.ceil(v);
	}

	/** clamp(double) */
	public static double m_14008_(double v, double min, double max) {
		return v < min ? min : Math.min(v, max);
	}

	/** lerp(float) */
	public static float m_14179_(float t, float a, float b) {
		return a + t * (b - a);
	}

	/** lerp(double) */
	public static double m_14139_(double t, double a, double b) {
		return a + t * (b - a);
	}

	/** wrapDegrees(float) */
	public static float m_14177_(float deg) {
		float f = deg % 360.0F;
		if (f >= 180.0F)
			f -= 360.0F;
		if (f < -180.0F)
			f += 360.0F;
		return f;
	}
}
