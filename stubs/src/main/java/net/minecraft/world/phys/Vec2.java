// Stand-in for Minecraft's Vec2: a float pair (used for rotations: x = xRot, y = yRot).
package net.minecraft.world.phys;

public class Vec2 {
	/** x */
	public final float f_82470_;
	/** y */
	public final float f_82471_;

	public Vec2(float x, float y) {
		this.f_82470_ = x;
		this.f_82471_ = y;
	}

	@Override
	public String toString() {
		return "(" + f_82470_ + ", " + f_82471_ + ")";
	}
}
