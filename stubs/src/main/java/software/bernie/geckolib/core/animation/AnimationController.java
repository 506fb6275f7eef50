// Stand-in for GeckoLib's AnimationController: runs its handler each rendered frame and plays the RawAnimation it sets,
// stage by stage on the animatable's tick clock, resolving stage names against the model's animation file.
package software.bernie.geckolib.core.animation;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.model.GeoModel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AnimationController<T extends GeoAnimatable> {
	private static final Logger LOGGER = LogManager.getLogger("GeckoLib");

	public enum State {
		RUNNING,
		TRANSITIONING,
		PAUSED,
		STOPPED
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}

	protected final T animatable;
	protected final String name;
	protected final AnimationStateHandler<T> stateHandler;
	protected final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
	protected Queue<AnimationProcessor.QueuedAnimation> animationQueue = new ArrayDeque<>();
	protected AnimationProcessor.QueuedAnimation currentAnimation;
	protected RawAnimation currentRawAnimation;
	protected RawAnimation triggeredAnimation;
	protected State animationState = State.STOPPED;
	protected double transitionLength;
	protected double animationSpeed = 1;
	protected boolean needsAnimationReload;
	protected boolean shouldResetTick;
	protected boolean justStartedTransition;
	protected boolean stoppedByHandler;
	protected double tickOffset;
	protected GeoModel<T> lastModel;
	private final List<String> missingAnimations = new ArrayList<>();

	public AnimationController(T animatable, AnimationStateHandler<T> handler) {
		this(animatable, "base_controller", 0, handler);
	}

	public AnimationController(T animatable, int transitionTickTime, AnimationStateHandler<T> handler) {
		this(animatable, "base_controller", transitionTickTime, handler);
	}

	public AnimationController(T animatable, String name, AnimationStateHandler<T> handler) {
		this(animatable, name, 0, handler);
	}

	public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
		this.animatable = animatable;
		this.name = name;
		this.transitionLength = transitionTickTime;
		this.stateHandler = handler;
	}

	public String getName() {
		return name;
	}

	public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
		triggerableAnimations.put(name, animation);
		return this;
	}

	public AnimationController<T> transitionLength(int ticks) {
		this.transitionLength = ticks;
		return this;
	}

	public void setAnimationSpeed(double speed) {
		this.animationSpeed = speed;
	}

	public double getAnimationSpeed() {
		return animationSpeed;
	}

	public boolean tryTriggerAnimation(String animName) {
		RawAnimation anim = triggerableAnimations.get(animName);
		if (anim == null) {
			return false;
		}
		this.triggeredAnimation = anim;
		if (animationState == State.STOPPED) {
			animationState = State.TRANSITIONING;
			shouldResetTick = true;
			justStartedTransition = true;
		}
		return true;
	}

	public void stopTriggeredAnimation() {
		if (triggeredAnimation != null) {
			if (triggeredAnimation.equals(currentRawAnimation)) {
				currentAnimation = null;
				stop();
			}
			triggeredAnimation = null;
			needsAnimationReload = true;
		}
	}

	public boolean isPlayingTriggeredAnimation() {
		return triggeredAnimation != null && !hasAnimationFinished();
	}

	public State getAnimationState() {
		return animationState;
	}

	public RawAnimation getCurrentRawAnimation() {
		return currentRawAnimation;
	}

	public AnimationProcessor.QueuedAnimation getCurrentAnimation() {
		return currentAnimation;
	}

	public boolean hasAnimationFinished() {
		return currentRawAnimation != null && animationState == State.STOPPED;
	}

	/** Makes the next setAnimation start its animation over even if it is the one already set. */
	public void forceAnimationReset() {
		this.needsAnimationReload = true;
	}

	public void stop() {
		this.animationState = State.STOPPED;
	}

	/** Stand-in: the name of the animation playing now, or null when the controller is stopped. */
	public String getCurrentAnimationName() {
		if (animationState == State.STOPPED || currentAnimation == null) {
			return null;
		}
		return currentAnimation.animation().name();
	}

	/** Stand-in: stage names this controller was asked to play that the animation file lacks. */
	public List<String> getMissingAnimations() {
		return Collections.unmodifiableList(missingAnimations);
	}

	public void setAnimation(RawAnimation rawAnimation) {
		if (rawAnimation == null || rawAnimation.getAnimationStages().isEmpty()) {
			stop();
			return;
		}
		if (needsAnimationReload || !rawAnimation.equals(currentRawAnimation)) {
			if (lastModel != null) {
				Queue<AnimationProcessor.QueuedAnimation> queue = buildAnimationQueue(lastModel, rawAnimation);
				if (queue != null) {
					this.animationQueue = queue;
					this.currentRawAnimation = rawAnimation;
					this.shouldResetTick = true;
					this.animationState = State.TRANSITIONING;
					this.justStartedTransition = true;
					this.needsAnimationReload = false;
					return;
				}
			}
			stop();
		}
	}

	private Queue<AnimationProcessor.QueuedAnimation> buildAnimationQueue(GeoModel<T> model, RawAnimation raw) {
		Queue<AnimationProcessor.QueuedAnimation> queue = new ArrayDeque<>();
		boolean error = false;
		for (RawAnimation.Stage stage : raw.getAnimationStages()) {
			Animation animation;
			if (stage.animationName().equals(RawAnimation.Stage.WAIT)) {
				animation = Animation.generateWaitAnimation(stage.additionalTicks());
			} else {
				animation = model.getAnimation(animatable, stage.animationName());
			}
			if (animation == null) {
				LOGGER.error("Unable to find animation: {} for {}", stage.animationName(), animatable.getClass().getSimpleName());
				if (!missingAnimations.contains(stage.animationName())) {
					missingAnimations.add(stage.animationName());
				}
				error = true;
			} else {
				Animation.LoopType loop = stage.loopType() == Animation.LoopType.DEFAULT ? animation.loopType() : stage.loopType();
				queue.add(new AnimationProcessor.QueuedAnimation(animation, loop));
			}
		}
		return error ? null : queue;
	}

	private PlayState handleAnimationState(AnimationState<T> state) {
		if (triggeredAnimation != null) {
			if (!triggeredAnimation.equals(currentRawAnimation)) {
				needsAnimationReload = true;
			}
			setAnimation(triggeredAnimation);
			if (!hasAnimationFinished()) {
				return PlayState.CONTINUE;
			}
			triggeredAnimation = null;
			needsAnimationReload = true;
		}
		return stateHandler.handle(state);
	}

	/** Runs the handler for this frame and advances the playing animation to seekTime (in ticks). */
	public void process(GeoModel<T> model, AnimationState<T> state, double seekTime) {
		this.lastModel = model;
		state.withController(this);
		PlayState playState = handleAnimationState(state);
		if (playState == PlayState.STOP || (currentAnimation == null && animationQueue.isEmpty())) {
			if (animationState != State.STOPPED) {
				stoppedByHandler = true;
			}
			animationState = State.STOPPED;
			return;
		}
		if (animationState == State.STOPPED && stoppedByHandler && currentAnimation != null) {
			animationState = State.RUNNING;
		}
		stoppedByHandler = false;
		if (shouldResetTick) {
			tickOffset = seekTime;
			shouldResetTick = false;
		}
		if (animationState == State.TRANSITIONING) {
			if (justStartedTransition) {
				justStartedTransition = false;
				currentAnimation = animationQueue.poll();
				if (currentAnimation == null) {
					animationState = State.STOPPED;
					return;
				}
			}
			if ((seekTime - tickOffset) * animationSpeed < transitionLength) {
				return;
			}
			animationState = State.RUNNING;
			tickOffset = seekTime;
		}
		if (animationState == State.RUNNING) {
			advance(seekTime);
		}
	}

	private void advance(double seekTime) {
		while (currentAnimation != null) {
			double elapsed = (seekTime - tickOffset) * animationSpeed;
			double length = currentAnimation.animation().length();
			if (elapsed < length) {
				return;
			}
			Animation.LoopType loop = currentAnimation.loopType();
			if (loop == Animation.LoopType.LOOP) {
				if (length <= 0) {
					return;
				}
				tickOffset += length / animationSpeed;
				continue;
			}
			if (loop == Animation.LoopType.HOLD_ON_LAST_FRAME) {
				animationState = State.PAUSED;
				return;
			}
			AnimationProcessor.QueuedAnimation next = animationQueue.poll();
			if (next == null) {
				animationState = State.STOPPED;
				return;
			}
			currentAnimation = next;
			tickOffset += length / animationSpeed;
		}
	}
}
