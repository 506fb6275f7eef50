// Stand-in for Minecraft's DifficultyInstance: the local difficulty at a place (handed to finalizeSpawn).
package net.minecraft.world;

public class DifficultyInstance {
	private final Difficulty base;

	public DifficultyInstance(Difficulty base, long dayTime, long inhabitedTime, float moonBrightness) {
		this.base = base;
	}

	@Override
	public String toString() {
		return "DifficultyInstance[" + base + "]";
	}
}
