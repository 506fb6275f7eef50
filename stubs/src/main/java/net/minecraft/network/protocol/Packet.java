// Stand-in for Minecraft's Packet: marker for a game packet bound for a listener type (the stand-in moves messages in-process).
package net.minecraft.network.protocol;

public interface Packet<T> {
}
