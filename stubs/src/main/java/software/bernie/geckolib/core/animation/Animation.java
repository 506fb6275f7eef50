// Stand-in for GeckoLib's Animation: one named animation read from an animation file (name, length in ticks, loop type).
package software.bernie.geckolib.core.animation;

public record Animation(String name, double length, LoopType loopType) {
	/** How an animation continues once it reaches its end. */
	public enum LoopType {
		/** Whatever the animation file says ("loop": true, "hold_on_last_frame", otherwise play once). */
		DEFAULT,
		PLAY_ONCE,
		HOLD_ON_LAST_FRAME,
		LOOP;

		/** The loop type named by an animation file's "loop" value. */
		public static LoopType fromJson(Object loop) {
			if (Boolean.TRUE.equals(loop)) {
				return LOOP;
			}
			if ("hold_on_last_frame".equals(loop)) {
				return HOLD_ON_LAST_FRAME;
			}
			return PLAY_ONCE;
		}
	}

	/** A stand-in animation for RawAnimation.thenWait: nothing moves for the given ticks. */
	public static Animation generateWaitAnimation(double ticks) {
		return new Animation(RawAnimation.Stage.WAIT, ticks, LoopType.PLAY_ONCE);
	}
}
