// Stand-in for Minecraft's ClientGamePacketListener: the client side's play-packet handler type.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
