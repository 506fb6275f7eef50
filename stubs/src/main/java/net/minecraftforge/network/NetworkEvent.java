// Stand-in for Forge's NetworkEvent and its Context: what a message handler learns about the delivery.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
	public static class Context {
		private final NetworkDirection direction;
		private final ServerPlayer sender;

		public Context(NetworkDirection direction, ServerPlayer sender) {
			this.direction = direction;
			this.sender = sender;
		}

		public NetworkDirection getDirection() {
			return direction;
		}

		/** The player who sent a message to the server; null on the client. */
		public ServerPlayer getSender() {
			return sender;
		}

		/** Nothing waits on it here: delivery is synchronous. */
		public void setPacketHandled(boolean packetHandled) {
		}

		/** The stand-in delivers on the receiving side's main thread already, so the work runs now. */
		public void enqueueWork(Runnable runnable) {
			runnable.run();
		}
	}
}
