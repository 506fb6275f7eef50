// Stand-in for Minecraft's MeleeAttackGoal: while the mob has a living target it turns to face it, walks straight
// toward it at its movement speed (no path finding) and, once within the game's reach, hits it with its attack damage
// at most once every 20 ticks.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
	private final PathfinderMob mob;
	private int ticksUntilNextAttack;

	public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		this.mob = mob;
	}

	@Override
	public boolean m_8036_() {
		LivingEntity target = mob.m_5448_();
		return target != null && target.m_6084_();
	}

	@Override
	public void m_8056_() {
		ticksUntilNextAttack = 0;
	}

	@Override
	public void m_8041_() {
		mob.f_20902_ = 0;
	}

	@Override
	public void m_8037_() {
		LivingEntity target = mob.m_5448_();
		float yaw = (float) (Math.atan2(target.m_20189_() - mob.m_20189_(), target.m_20185_() - mob.m_20185_()) * 180 / Math.PI) - 90F;
		mob.m_146922_(yaw);
		mob.m_5618_(yaw);
		mob.m_5616_(yaw);
		double reach = mob.m_20205_() * 2.0F * mob.m_20205_() * 2.0F + target.m_20205_();
		boolean inReach = mob.m_20280_(target) <= reach;
		mob.f_20902_ = inReach ? 0 : 1;
		ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
		if (inReach && ticksUntilNextAttack <= 0) {
			ticksUntilNextAttack = 20;
			mob.m_7327_(target);
		}
	}
}
