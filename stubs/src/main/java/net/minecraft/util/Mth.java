// Stand-in for Minecraft's Mth: small math helpers.
package net.minecraft.util;

public final class Mth {
	/** PI */
	public static final float f_13994_ = (float) Math.PI;
	/** DEG_TO_RAD */
	public static final float f_144830_ = (float) (Math.PI / 180.0);
	/** RAD_TO_DEG */
	public static final float f_144831_ = (float) (180.0 / Math.PI);

	private Mth() {
	}

	/** sin */
	public static float m_14031_(float v) {
		return (float) Math.sin(v);
	}

	/** cos */
	public static float m_14089_(float v) {
		return (float) Math.cos(v);
	}

	/** sqrt */
	public static float m_14116_(float v) {
		return (float) Math.sqrt(v);
	}

	/** floor(float) */
	public static int m_14143_(float v) {
		return (int) Math.floor(v);
	}

	/** floor(double) */
	public static int m_14107_(double v) {
		return (int) Math.floor(v);
	}

	/** lfloor */
	public static long m_14134_(double v) {
		return (long) Math.floor(v);
	}

	/** ceil(float) */
	public static int m_14167_(float v) {
		return (int) Math.ceil(v);
	}

	/** ceil(double) */
	public static int m_14165_(double v) {
		return (int) Math.ceil(v);
	}

	/** abs(float) */
	public static float m_14154_(float v) {
		return Math.abs(v);
	}

	/** clamp(int) */
	public static int m_14045_(int v, int min, int max) {
		return v < min ? min : Math.min(v, max);
	}

	/** clamp(float) */
	public static float m_14036_(float v, float min, float max) {
		return v < min ? min : Math.min(v, max);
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

	/** wrapDegrees(double) */
	public static double m_14175_(double deg) {
		double d = deg % 360.0;
		if (d >= 180.0)
			d -= 360.0;
		if (d < -180.0)
			d += 360.0;
		return d;
	}

	/** square(double) */
	public static double m_144952_(double v) {
		return v * v;
	}

	/** atan2 */
	public static double m_14136_(double y, double x) {
		return Math.atan2(y, x);
	}

	/** nextInt(RandomSource, min, max) inclusive */
	public static int m_216271_(RandomSource r, int min, int max) {
		return min >= max ? min : r.m_188503_(max - min + 1) + min;
	}

	/** nextFloat(RandomSource, min, max) */
	public static float m_216283_(RandomSource r, float min, float max) {
		return min >= max ? min : r.m_188501_() * (max - min) + min;
	}

	/** nextDouble(RandomSource, min, max) */
	public static double m_216263_(RandomSource r, double min, double max) {
		return min >= max ? min : r.m_188500_() * (max - min) + min;
	}
}
