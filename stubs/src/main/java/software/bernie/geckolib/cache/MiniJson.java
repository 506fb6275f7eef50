// Stand-in helper for GeckoLib's resource loading: a small JSON reader (objects -> LinkedHashMap, arrays -> List,
// numbers -> Double, plus String, Boolean and null).
package software.bernie.geckolib.cache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MiniJson {
	private final String s;
	private int i;

	private MiniJson(String s) {
		this.s = s;
	}

	public static Object parse(String text) {
		MiniJson p = new MiniJson(text);
		Object v = p.value();
		if (p.ws() != 0)
			throw p.error("trailing text");
		return v;
	}

	private IllegalArgumentException error(String what) {
		return new IllegalArgumentException("Bad JSON at " + i + ": " + what);
	}

	/** Skips white space; the next character, or 0 at the end. */
	private char ws() {
		while (i < s.length() && Character.isWhitespace(s.charAt(i)))
			i++;
		return i < s.length() ? s.charAt(i) : 0;
	}

	private void expect(char c) {
		if (ws() != c)
			throw error("expected '" + c + "'");
		i++;
	}

	private Object value() {
		char c = ws();
		if (c == '{') {
			Map<String, Object> map = new LinkedHashMap<>();
			i++;
			if (ws() == '}') {
				i++;
				return map;
			}
			do {
				ws();
				String key = string();
				expect(':');
				map.put(key, value());
			} while (ws() == ',' && i++ >= 0);
			expect('}');
			return map;
		}
		if (c == '[') {
			List<Object> list = new ArrayList<>();
			i++;
			if (ws() == ']') {
				i++;
				return list;
			}
			do
				list.add(value());
			while (ws() == ',' && i++ >= 0);
			expect(']');
			return list;
		}
		if (c == '"')
			return string();
		for (String word : new String[] {"true", "false", "null"})
			if (s.startsWith(word, i)) {
				i += word.length();
				return word.equals("null") ? null : Boolean.valueOf(word);
			}
		int start = i;
		while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0)
			i++;
		if (start == i)
			throw error("unexpected character");
		return Double.valueOf(s.substring(start, i));
	}

	private String string() {
		if (s.charAt(i++) != '"')
			throw error("expected string");
		StringBuilder b = new StringBuilder();
		for (char c; (c = s.charAt(i++)) != '"';) {
			if (c == '\\') {
				c = s.charAt(i++);
				if (c == 'u') {
					c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
					i += 4;
				} else {
					int k = "ntrbf".indexOf(c);
					c = k < 0 ? c : "\n\t\r\b\f".charAt(k);
				}
			}
			b.append(c);
		}
		return b.toString();
	}
}
