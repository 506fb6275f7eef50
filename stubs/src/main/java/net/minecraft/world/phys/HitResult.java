// Stand-in for Minecraft's HitResult: the result of a ray trace.
package net.minecraft.world.phys;

public abstract class HitResult {
	/** getType */
	public abstract Type m_6662_();

	public enum Type {
		MISS, BLOCK
	}
}
