// Stand-in for Minecraft's Direction: the six block faces.
package net.minecraft.core;

import net.minecraft.util.Mth;

public enum Direction {
	DOWN(0, -1, 0, -1, "down"), UP(0, 1, 0, -1, "up"), NORTH(0, 0, -1, 2, "north"), SOUTH(0, 0, 1, 0, "south"), WEST(-1, 0, 0, 1, "west"), EAST(1, 0, 0, 3, "east");

	private final int stepX, stepY, stepZ, data2d;
	private final String name;

	Direction(int x, int y, int z, int data2d, String name) {
		this.stepX = x;
		this.stepY = y;
		this.stepZ = z;
		this.data2d = data2d;
		this.name = name;
	}

	/** getStepX */
	public int m_122429_() {
		return stepX;
	}

	/** getStepY */
	public int m_122430_() {
		return stepY;
	}

	/** getStepZ */
	public int m_122431_() {
		return stepZ;
	}

	/** getNormal */
	public Vec3i m_122436_() {
		return new Vec3i(stepX, stepY, stepZ);
	}

	/** getOpposite */
	public Direction m_122424_() {
		return switch (this) {
		case DOWN -> UP;
		case UP -> DOWN;
		case NORTH -> SOUTH;
		case SOUTH -> NORTH;
		case WEST -> EAST;
		case EAST -> WEST;
		};
	}

	/** get3DDataValue */
	public int m_122411_() {
		return ordinal();
	}

	/** get2DDataValue */
	public int m_122416_() {
		return data2d;
	}

	/** getName */
	public String m_122433_() {
		return name;
	}

	/** getSerializedName */
	public String m_7912_() {
		return name;
	}

	/** toYRot */
	public float m_122435_() {
		return (data2d & 3) * 90;
	}

	/** from2DDataValue */
	public static Direction m_122407_(int v) {
		return switch (Math.abs(v % 4)) {
		case 0 -> SOUTH;
		case 1 -> WEST;
		case 2 -> NORTH;
		default -> EAST;
		};
	}

	/** from3DDataValue */
	public static Direction m_122376_(int v) {
		return values()[Math.abs(v % 6)];
	}

	/** fromYRot: the horizontal direction a yaw looks towards. */
	public static Direction m_122364_(double yRot) {
		return m_122407_(Mth.m_14107_(yRot / 90.0 + 0.5) & 3);
	}

	/** byName */
	public static Direction m_122402_(String name) {
		for (Direction d : values())
			if (d.name.equals(name))
				return d;
		return null;
	}

	/** getNearest */
	public static Direction m_122372_(double x, double y, double z) {
		Direction best = NORTH;
		double bestDot = -Double.MAX_VALUE;
		for (Direction d : values()) {
			double dot = x * d.stepX + y * d.stepY + z * d.stepZ;
			if (dot > bestDot) {
				bestDot = dot;
				best = d;
			}
		}
		return best;
	}


	@Override
	public String toString() {
		return name;
	}
}
