// Stand-in for Minecraft's Component: chat/UI text (literal or translatable) with appended siblings.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;
import java.util.List;

public interface Component extends Message {
	/** The plain text: this component's own text followed by its siblings' text. */
	@Override
	String getString();

	/** getSiblings */
	List<Component> m_7360_();

	/** copy: a mutable deep copy. */
	MutableComponent m_6881_();

	/** literal */
	static MutableComponent m_237113_(String text) {
		return MutableComponent.literal(text);
	}

	/** translatable */
	static MutableComponent m_237115_(String key) {
		return MutableComponent.translatable(key, new Object[0]);
	}

	/** translatable with arguments */
	static MutableComponent m_237110_(String key, Object... args) {
		return MutableComponent.translatable(key, args);
	}

	/** empty */
	static MutableComponent m_237119_() {
		return MutableComponent.literal("");
	}

	/** nullToEmpty */
	static Component m_130674_(String text) {
		return text != null ? m_237113_(text) : m_237119_();
	}
}
