// Stand-in for GeckoLib's Animation: one named animation read from an animation file (name, length in ticks).
package software.bernie.geckolib.core.animation;

public record Animation(String name, double length) {
	/** How an animation continues once it reaches its end. */
	public enum LoopType {
		PLAY_ONCE, LOOP
	}
}
