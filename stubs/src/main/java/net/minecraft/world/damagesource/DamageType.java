// Stand-in for Minecraft's DamageType: the kind of a damage (message id, exhaustion, armor rule).
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion, boolean standinBypassesArmor) {
	public DamageType(String msgId, float exhaustion) {
		this(msgId, exhaustion, false);
	}
}
