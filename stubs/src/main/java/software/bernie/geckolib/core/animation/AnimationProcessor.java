// Stand-in for GeckoLib's AnimationProcessor: only its QueuedAnimation (an animation with the loop type it plays with).
package software.bernie.geckolib.core.animation;

public class AnimationProcessor {
	private AnimationProcessor() {
	}

	public record QueuedAnimation(Animation animation, Animation.LoopType loopType) {
	}
}
