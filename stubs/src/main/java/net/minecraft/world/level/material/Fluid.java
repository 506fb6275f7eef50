// Stand-in for Minecraft's Fluid: a fluid kind (empty, water, lava).
package net.minecraft.world.level.material;

public class Fluid {
	private final String kind;
	private final FluidState state = new FluidState(this);

	Fluid(String kind) {
		this.kind = kind;
	}

	/** defaultFluidState */
	public final FluidState m_76145_() {
		return state;
	}

	/** Stand-in: whether this is water (else lava, unless empty). */
	public boolean standinIsWater() {
		return kind.equals("water");
	}

	/** Stand-in: whether this is the empty fluid. */
	public boolean standinIsEmpty() {
		return kind.equals("empty");
	}

	@Override
	public String toString() {
		return kind;
	}
}
