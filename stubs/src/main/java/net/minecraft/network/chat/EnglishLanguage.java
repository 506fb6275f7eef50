// Stand-in helper for Minecraft's Language (en_us only): translation lookup for MutableComponent, reading the flat
// JSON files assets/<namespace>/lang/en_us.json found on the class path.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class EnglishLanguage {
	private static final Map<String, Map<String, String>> BY_NAMESPACE = new ConcurrentHashMap<>();

	private EnglishLanguage() {
	}

	/** The English text of a key, or null. */
	static String get(String key) {
		String[] parts = key.split("\\.");
		if (parts.length >= 2) {
			String found = namespace(parts[1]).get(key);
			if (found != null)
				return found;
		}
		return namespace("minecraft").get(key);
	}

	/** Fills %s / %n$s with the arguments (components by their text); %% is a percent sign. */
	static String format(String template, Object[] args) {
		StringBuilder out = new StringBuilder();
		int next = 0;
		for (int i = 0; i < template.length(); i++) {
			char c = template.charAt(i);
			if (c != '%' || i + 1 >= template.length()) {
				out.append(c);
				continue;
			}
			char d = template.charAt(i + 1);
			if (d == '%') {
				out.append('%');
				i++;
			} else if (d == 's') {
				out.append(argument(args, next++));
				i++;
			} else if (Character.isDigit(d)) {
				int j = i + 1;
				while (j < template.length() && Character.isDigit(template.charAt(j)))
					j++;
				if (j + 1 < template.length() && template.charAt(j) == '$' && template.charAt(j + 1) == 's') {
					out.append(argument(args, Integer.parseInt(template.substring(i + 1, j)) - 1));
					i = j + 1;
				} else {
					out.append(c);
				}
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}

	private static String argument(Object[] args, int index) {
		if (index < 0 || index >= args.length)
			return "";
		Object arg = args[index];
		return arg instanceof Component component ? component.getString() : String.valueOf(arg);
	}

	private static Map<String, String> namespace(String namespace) {
		return BY_NAMESPACE.computeIfAbsent(namespace, EnglishLanguage::load);
	}

	private static Map<String, String> load(String namespace) {
		Map<String, String> entries = new HashMap<>();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null)
			loader = EnglishLanguage.class.getClassLoader();
		try {
			Enumeration<URL> files = loader.getResources("assets/" + namespace + "/lang/en_us.json");
			while (files.hasMoreElements()) {
				try (InputStream in = files.nextElement().openStream()) {
					parseInto(new String(in.readAllBytes(), StandardCharsets.UTF_8), entries);
				}
			}
		} catch (IOException | RuntimeException e) {
			// an unreadable file leaves its keys untranslated
		}
		return entries;
	}

	/** Reads a flat JSON object of string values. */
	private static void parseInto(String json, Map<String, String> entries) {
		int[] at = {skip(json, 0)};
		if (at[0] >= json.length() || json.charAt(at[0]) != '{')
			throw new IllegalArgumentException("not a JSON object");
		at[0] = skip(json, at[0] + 1);
		while (at[0] < json.length() && json.charAt(at[0]) != '}') {
			String key = readString(json, at);
			at[0] = skip(json, at[0]);
			if (json.charAt(at[0]) != ':')
				throw new IllegalArgumentException("expected ':'");
			at[0] = skip(json, at[0] + 1);
			String value = readString(json, at);
			entries.put(key, value);
			at[0] = skip(json, at[0]);
			if (at[0] < json.length() && json.charAt(at[0]) == ',')
				at[0] = skip(json, at[0] + 1);
		}
	}

	private static int skip(String json, int i) {
		while (i < json.length() && Character.isWhitespace(json.charAt(i)))
			i++;
		return i;
	}

	private static String readString(String json, int[] at) {
		if (json.charAt(at[0]) != '"')
			throw new IllegalArgumentException("expected a string");
		StringBuilder out = new StringBuilder();
		int i = at[0] + 1;
		while (json.charAt(i) != '"') {
			char c = json.charAt(i++);
			if (c == '\\') {
				char e = json.charAt(i++);
				switch (e) {
					case 'n' -> out.append('\n');
					case 't' -> out.append('\t');
					case 'r' -> out.append('\r');
					case 'b' -> out.append('\b');
					case 'f' -> out.append('\f');
					case 'u' -> {
						out.append((char) Integer.parseInt(json.substring(i, i + 4), 16));
						i += 4;
					}
					default -> out.append(e);
				}
			} else {
				out.append(c);
			}
		}
		at[0] = i + 1;
		return out.toString();
	}
}
