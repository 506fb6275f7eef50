// Stand-in for Minecraft's CommandSource: where a command's feedback goes (a player, the console, a capture).
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
	/** NULL: drops every message. */
	CommandSource f_80164_ = new CommandSource() {
		public void m_213846_(Component message) {
		}

		public boolean m_6999_() {
			return false;
		}

		public boolean m_7028_() {
			return false;
		}

		public boolean m_6102_() {
			return false;
		}
	};

	/** sendSystemMessage */
	void m_213846_(Component message);

	/** acceptsSuccess */
	boolean m_6999_();

	/** acceptsFailure */
	boolean m_7028_();

	/** shouldInformAdmins */
	boolean m_6102_();
}
