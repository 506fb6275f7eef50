// Stand-in for Minecraft's Direction: the six block faces.
package net.minecraft.core;

import net.minecraft.util.Mth;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST;

	/** fromYRot: the horizontal direction a yaw looks towards. */
	public static Direction m_122364_(double yRot) {
		return switch (Mth.m_14107_(yRot / 90.0 + 0.5) & 3) {
		case 0 -> SOUTH;
		case 1 -> WEST;
		case 2 -> NORTH;
		default -> EAST;
		};
	}
}
