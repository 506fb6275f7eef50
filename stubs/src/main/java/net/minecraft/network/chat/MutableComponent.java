// Stand-in for Minecraft's MutableComponent: a literal text or a translation key plus appended siblings. A key is
// shown through the en_us language files on the class path (assets/<namespace>/lang/en_us.json, namespace taken from
// the key's second part or "minecraft"), or as the key itself when none holds it, as the game does.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class MutableComponent implements Component {
	private final String text;
	private final String key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();

	private MutableComponent(String text, String key, Object[] args) {
		this.text = text;
		this.key = key;
		this.args = args;
	}

	static MutableComponent literal(String text) {
		return new MutableComponent(text == null ? "" : text, null, new Object[0]);
	}

	static MutableComponent translatable(String key, Object[] args) {
		return new MutableComponent(null, key, args == null ? new Object[0] : args);
	}

	/** The translation key, or null for a literal (stand-in accessor, like TranslatableContents.getKey). */
	public String getKey() {
		return key;
	}

	/** The translation arguments (stand-in accessor, like TranslatableContents.getArgs). */
	public Object[] getArgs() {
		return args;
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
	public List<Component> m_7360_() {
		return siblings;
	}

	@Override
	public MutableComponent m_6881_() {
		MutableComponent copy = new MutableComponent(text, key, args.clone());
		for (Component sibling : siblings)
			copy.siblings.add(sibling.m_6881_());
		return copy;
	}

	private String ownText() {
		if (key == null)
			return text;
		String template = EnglishLanguage.get(key);
		return template == null ? key : EnglishLanguage.format(template, args);
	}

	@Override
	public String getString() {
		StringBuilder builder = new StringBuilder(ownText());
		for (Component sibling : siblings)
			builder.append(sibling.getString());
		return builder.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof MutableComponent other))
			return false;
		return Objects.equals(text, other.text) && Objects.equals(key, other.key) && Arrays.equals(args, other.args) && siblings.equals(other.siblings);
	}

	@Override
	public int hashCode() {
		return Objects.hash(text, key, Arrays.hashCode(args), siblings);
	}

	@Override
	public String toString() {
		return getString();
	}
}
