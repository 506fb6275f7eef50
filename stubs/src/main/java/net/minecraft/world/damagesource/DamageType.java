// Stand-in for Minecraft's DamageType: the kind of a damage (message id, armor rule).
package net.minecraft.world.damagesource;

public record DamageType(String msgId, boolean standinBypassesArmor) {
}
