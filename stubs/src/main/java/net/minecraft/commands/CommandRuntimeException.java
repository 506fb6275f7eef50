// Stand-in for Minecraft's CommandRuntimeException: a command failure carrying the text shown to the source.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public class CommandRuntimeException extends RuntimeException {
	private final Component message;

	public CommandRuntimeException(Component message) {
		super(message.getString(), null, false, false);
		this.message = message;
	}

	/** getComponent */
	public Component m_79226_() {
		return message;
	}
}
