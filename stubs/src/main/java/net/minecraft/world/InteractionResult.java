// Stand-in for Minecraft's InteractionResult: the outcome of using or interacting.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, CONSUME, PASS;

	/** consumesAction */
	public boolean m_19077_() {
		return this != PASS;
	}

	/** sidedSuccess: SUCCESS on the client, CONSUME on the server */
	public static InteractionResult m_19078_(boolean clientSide) {
		return clientSide ? SUCCESS : CONSUME;
	}
}
