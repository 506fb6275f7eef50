// Stand-in for Forge's PlayMessages: the spawn message type client-side entity factories take (never sent here).
package net.minecraftforge.network;

public class PlayMessages {
	public static class SpawnEntity {
	}
}
