// Stand-in for Minecraft's MutableComponent: a literal text or a translation key plus appended siblings. A key is
// shown through the en_us language files on the class path (assets/<namespace>/lang/en_us.json, namespace taken from
// the key's second part, else "minecraft"), or as the key itself when none holds it, as the game does.
package net.minecraft.network.chat;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import software.bernie.geckolib.cache.MiniJson;

public class MutableComponent implements Component {
	private static final Map<String, Map<String, Object>> LANG = new ConcurrentHashMap<>();
	private final String text;
	private final String key;
	private final List<Component> siblings = new ArrayList<>();

	MutableComponent(String text, String key) {
		this.text = text;
		this.key = key;
	}

	/** append */
	public MutableComponent m_7220_(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	/** append(String) */
	public MutableComponent m_130946_(String text) {
		return m_7220_(Component.m_237113_(text));
	}

	@Override
	public String getString() {
		StringBuilder b = new StringBuilder(key == null ? text : translate(key));
		for (Component sibling : siblings)
			b.append(sibling.getString());
		return b.toString();
	}

	@Override
	public String toString() {
		return getString();
	}

	private static String translate(String key) {
		String[] parts = key.split("\\.");
		Object found = parts.length >= 2 ? lang(parts[1]).get(key) : null;
		if (found == null)
			found = lang("minecraft").get(key);
		return found instanceof String s ? s : key;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> lang(String namespace) {
		return LANG.computeIfAbsent(namespace, ns -> {
			Map<String, Object> entries = new HashMap<>();
			try {
				for (URL url : java.util.Collections.list(MutableComponent.class.getClassLoader().getResources("assets/" + ns + "/lang/en_us.json")))
					try (InputStream in = url.openStream()) {
						entries.putAll((Map<String, Object>) MiniJson.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
					}
			} catch (Exception e) {
				// an unreadable file leaves its keys untranslated
			}
			return entries;
		});
	}
}
