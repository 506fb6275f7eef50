// Stand-in for Minecraft's GoalSelector: a mob's goals by priority (lowest first). Each tick it stops the running goals
// that can no longer continue, starts the idle ones that can be used, then ticks the running ones.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
	private final Map<Goal, Integer> priorities = new HashMap<>();
	// Kept in priority order (a stable sort, so equal priorities stay in the order they were added).
	private final List<Goal> byPriority = new ArrayList<>();
	private final Set<Goal> running = new HashSet<>();

	/** addGoal */
	public void m_25352_(int priority, Goal goal) {
		priorities.put(goal, priority);
		byPriority.add(goal);
		byPriority.sort(Comparator.comparing(priorities::get));
	}

	/** tick */
	public void m_25373_() {
		for (Goal goal : byPriority) {
			if (running.contains(goal) && !goal.m_8045_()) {
				running.remove(goal);
				goal.m_8041_();
			} else if (!running.contains(goal) && goal.m_8036_()) {
				running.add(goal);
				goal.m_8056_();
			}
		}
		for (Goal goal : byPriority)
			if (running.contains(goal))
				goal.m_8037_();
	}
}
