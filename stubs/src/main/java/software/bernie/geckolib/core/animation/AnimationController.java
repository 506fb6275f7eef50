// Stand-in for GeckoLib's AnimationController: runs its handler each rendered frame and plays the RawAnimation it sets,
// stage by stage on the animatable's tick clock (after the transition ticks), resolving stage names against the model's
// animation file.
package software.bernie.geckolib.core.animation;

import java.util.ArrayDeque;
import java.util.Queue;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.model.GeoModel;

import org.apache.logging.log4j.LogManager;

public class AnimationController<T extends GeoAnimatable> {
	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}

	private record Queued(Animation animation, Animation.LoopType loopType) {
	}

	protected final T animatable;
	protected final String name;
	protected final int transitionLength;
	protected final AnimationStateHandler<T> stateHandler;
	private Queue<Queued> queue = new ArrayDeque<>();
	private Queued current;
	private RawAnimation currentRawAnimation;
	private boolean stopped = true, starting, transitioning, needsAnimationReload;
	private double tickOffset;
	private GeoModel<T> lastModel;

	public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
		this.animatable = animatable;
		this.name = name;
		this.transitionLength = transitionTickTime;
		this.stateHandler = handler;
	}

	public String getName() {
		return name;
	}

	/** Makes the next setAnimation start its animation over even if it is the one already set. */
	public void forceAnimationReset() {
		this.needsAnimationReload = true;
	}

	/** Stand-in: the name of the animation playing now, or null when the controller is stopped. */
	public String getCurrentAnimationName() {
		return stopped || current == null ? null : current.animation().name();
	}

	/** Queues the stages (unless this animation is already set); a stage the animation file lacks stops the controller. */
	public void setAnimation(RawAnimation rawAnimation) {
		if (rawAnimation == null || rawAnimation.getAnimationStages().isEmpty()) {
			stopped = true;
			return;
		}
		if (!needsAnimationReload && rawAnimation.equals(currentRawAnimation))
			return;
		Queue<Queued> next = new ArrayDeque<>();
		for (RawAnimation.Stage stage : rawAnimation.getAnimationStages()) {
			Animation animation = lastModel == null ? null : lastModel.getAnimation(animatable, stage.animationName());
			if (animation == null) {
				LogManager.getLogger("GeckoLib").error("Unable to find animation: {} for {}", stage.animationName(), animatable.getClass().getSimpleName());
				stopped = true;
				return;
			}
			next.add(new Queued(animation, stage.loopType()));
		}
		queue = next;
		currentRawAnimation = rawAnimation;
		needsAnimationReload = false;
		starting = true;
		stopped = false;
	}

	/** Runs the handler for this frame and advances the playing animation to seekTime (in ticks). */
	public void process(GeoModel<T> model, AnimationState<T> state, double seekTime) {
		this.lastModel = model;
		state.withController(this);
		if (stateHandler.handle(state) == PlayState.STOP) {
			stopped = true;
			currentRawAnimation = null;
			return;
		}
		if (starting) {
			starting = false;
			transitioning = true;
			tickOffset = seekTime;
			current = queue.poll();
		}
		if (stopped)
			return;
		if (transitioning) {
			if (seekTime - tickOffset < transitionLength)
				return;
			transitioning = false;
			tickOffset = seekTime;
		}
		for (double length; seekTime - tickOffset >= (length = current.animation().length()); tickOffset += length) {
			if (current.loopType() == Animation.LoopType.LOOP) {
				if (length <= 0)
					return;
			} else if ((current = queue.poll()) == null) {
				stopped = true;
				return;
			}
		}
	}
}
