// Stand-in for Minecraft's Vec2: a float pair (used for rotations: x = xRot, y = yRot).
package net.minecraft.world.phys;

public class Vec2 {
	/** ZERO */
	public static final Vec2 f_82462_ = new Vec2(0, 0);
	/** x */
	public final float f_82470_;
	/** y */
	public final float f_82471_;

	public Vec2(float x, float y) {
		this.f_82470_ = x;
		this.f_82471_ = y;
	}

	/** scale */
	public Vec2 m_165903_(float f) {
		return new Vec2(f_82470_ * f, f_82471_ * f);
	}

	/** add */
	public Vec2 m_165910_(Vec2 o) {
		return new Vec2(f_82470_ + o.f_82470_, f_82471_ + o.f_82471_);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Vec2 v && v.f_82470_ == f_82470_ && v.f_82471_ == f_82471_;
	}

	@Override
	public int hashCode() {
		return Float.hashCode(f_82470_) * 31 + Float.hashCode(f_82471_);
	}

	@Override
	public String toString() {
		return "(" + f_82470_ + ", " + f_82471_ + ")";
	}
}
