// Stand-in for Minecraft's Fluid: a fluid kind (empty, water, lava).
package net.minecraft.world.level.material;

public class Fluid {
	private final String kind;
	private final boolean source;
	private FluidState state;

	Fluid(String kind, boolean source) {
		this.kind = kind;
		this.source = source;
	}

	/** defaultFluidState */
	public final FluidState m_76145_() {
		if (state == null)
			state = new FluidState(this);
		return state;
	}

	/** isSource(state) */
	public boolean m_7444_(FluidState s) {
		return source;
	}

	/** isSame */
	public boolean m_6212_(Fluid other) {
		return other != null && other.kind.equals(kind);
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
		return (source ? "" : "flowing_") + kind;
	}
}
