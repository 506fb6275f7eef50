// Stand-in for Minecraft's GameRules: named integer/boolean rules; each level has its own values.
package net.minecraft.world.level;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

public class GameRules {
	private static final Map<Key<?>, Type<?>> GAME_RULE_TYPES = new LinkedHashMap<>();
	/** RULE_DOMOBGRIEFING */
	public static final Key<BooleanValue> f_46132_ = m_46189_("mobGriefing", Category.MOBS, BooleanValue.m_46250_(true));
	/** RULE_KEEPINVENTORY */
	public static final Key<BooleanValue> f_46133_ = m_46189_("keepInventory", Category.PLAYER, BooleanValue.m_46250_(false));
	/** RULE_SENDCOMMANDFEEDBACK */
	public static final Key<BooleanValue> f_46144_ = m_46189_("sendCommandFeedback", Category.CHAT, BooleanValue.m_46250_(true));

	private final Map<Key<?>, Value<?>> rules = new LinkedHashMap<>();

	public GameRules() {
		synchronized (GAME_RULE_TYPES) {
			for (Map.Entry<Key<?>, Type<?>> e : GAME_RULE_TYPES.entrySet())
				rules.put(e.getKey(), e.getValue().m_46352_());
		}
	}

	/** register: a new rule with its default; the same name twice is an error */
	public static <T extends Value<T>> Key<T> m_46189_(String name, Category category, Type<T> type) {
		Key<T> key = new Key<>(name, category);
		synchronized (GAME_RULE_TYPES) {
			if (GAME_RULE_TYPES.put(key, type) != null)
				throw new IllegalStateException("Duplicate game rule registration for " + name);
		}
		return key;
	}

	/** getRule */
	@SuppressWarnings("unchecked")
	public <T extends Value<T>> T m_46170_(Key<T> key) {
		return (T) rules.computeIfAbsent(key, k -> GAME_RULE_TYPES.get(k).m_46352_());
	}

	/** getBoolean */
	public boolean m_46207_(Key<BooleanValue> key) {
		return m_46170_(key).m_46223_();
	}

	/** getInt */
	public int m_46215_(Key<IntegerValue> key) {
		return m_46170_(key).m_46288_();
	}

	/** Stand-in: every registered rule key by name (for /gamerule). */
	public static Map<String, Key<?>> standinKeys() {
		Map<String, Key<?>> m = new LinkedHashMap<>();
		synchronized (GAME_RULE_TYPES) {
			for (Key<?> k : GAME_RULE_TYPES.keySet())
				m.put(k.m_46328_(), k);
		}
		return Collections.unmodifiableMap(m);
	}

	/** Stand-in: a rule's value by its key, untyped (for /gamerule). */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Value<?> standinRule(Key<?> key) {
		return m_46170_((Key) key);
	}

	public enum Category {
		PLAYER, MOBS, SPAWNING, DROPS, UPDATES, CHAT, MISC
	}

	public static final class Key<T extends Value<T>> {
		private final String id;
		private final Category category;

		public Key(String id, Category category) {
			this.id = id;
			this.category = category;
		}

		/** getId */
		public String m_46328_() {
			return id;
		}

		/** getCategory */
		public Category m_46332_() {
			return category;
		}

		@Override
		public String toString() {
			return id;
		}
	}

	public static class Type<T extends Value<T>> {
		private final java.util.function.Supplier<T> constructor;

		Type(java.util.function.Supplier<T> constructor) {
			this.constructor = constructor;
		}

		/** createRule */
		public T m_46352_() {
			return constructor.get();
		}
	}

	public abstract static class Value<T extends Value<T>> {
		/** deserialize: sets the value from text (false when the text does not fit) */
		public abstract boolean standinDeserialize(String text);

		/** serialize */
		public abstract String m_5831_();

		/** getCommandResult */
		public abstract int m_7034_();

		@Override
		public String toString() {
			return m_5831_();
		}
	}

	public static class BooleanValue extends Value<BooleanValue> {
		private boolean value;

		public BooleanValue(boolean value) {
			this.value = value;
		}

		/** create */
		public static Type<BooleanValue> m_46250_(boolean def) {
			return new Type<>(() -> new BooleanValue(def));
		}

		/** get */
		public boolean m_46223_() {
			return value;
		}

		/** set */
		public void m_46246_(boolean v, @Nullable MinecraftServer server) {
			this.value = v;
		}

		@Override
		public boolean standinDeserialize(String text) {
			if (!text.equals("true") && !text.equals("false"))
				return false;
			value = Boolean.parseBoolean(text);
			return true;
		}

		@Override
		public String m_5831_() {
			return Boolean.toString(value);
		}

		@Override
		public int m_7034_() {
			return value ? 1 : 0;
		}
	}

	public static class IntegerValue extends Value<IntegerValue> {
		private int value;

		public IntegerValue(int value) {
			this.value = value;
		}

		/** create */
		public static Type<IntegerValue> m_46312_(int def) {
			return new Type<>(() -> new IntegerValue(def));
		}

		/** get */
		public int m_46288_() {
			return value;
		}

		/** set */
		public void m_151489_(int v, @Nullable MinecraftServer server) {
			this.value = v;
		}

		@Override
		public boolean standinDeserialize(String text) {
			try {
				value = Integer.parseInt(text);
				return true;
			} catch (NumberFormatException e) {
				return false;
			}
		}

		@Override
		public String m_5831_() {
			return Integer.toString(value);
		}

		@Override
		public int m_7034_() {
			return value;
		}
	}
}
