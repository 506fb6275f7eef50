// Stand-in for Minecraft's Component: chat/UI text (literal or translatable) with appended siblings.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

public interface Component extends Message {
	/** literal */
	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text == null ? "" : text, null);
	}

	/** translatable */
	static MutableComponent m_237115_(String key) {
		return new MutableComponent(null, key);
	}

	/** empty */
	static MutableComponent m_237119_() {
		return m_237113_("");
	}
}
