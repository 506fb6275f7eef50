// Stand-in for Minecraft's Camera: only its world position (set from the local player's eyes before rendering).
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
	private Vec3 position = new Vec3(0.0D, 0.0D, 0.0D);

	/** getPosition */
	public final Vec3 m_90583_() {
		return position;
	}

	/** Stand-in: move the camera. */
	public void setPosition(Vec3 position) {
		this.position = position;
	}
}
