// Stand-in for Minecraft's DifficultyInstance: the local difficulty at a place.
package net.minecraft.world;

public class DifficultyInstance {
	private final Difficulty base;
	private final float effective;

	public DifficultyInstance(Difficulty base, long dayTime, long inhabitedTime, float moonBrightness) {
		this.base = base;
		this.effective = base == Difficulty.PEACEFUL ? 0 : base.ordinal() * 0.75f + Math.min(1f, dayTime / 1_440_000f) * 0.25f;
	}

	/** getDifficulty */
	public Difficulty m_19048_() {
		return base;
	}

	/** getEffectiveDifficulty */
	public float m_19056_() {
		return effective;
	}

	/** getSpecialMultiplier */
	public float m_19057_() {
		return effective < 2 ? 0 : effective > 4 ? 1 : (effective - 2) / 2;
	}
}
