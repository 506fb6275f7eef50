// Stand-in for Minecraft's GameRules: named integer/boolean rules (kept at their defaults).
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class GameRules {
	private static final Map<Key<?>, Type<?>> GAME_RULE_TYPES = new HashMap<>();
	/** RULE_KEEPINVENTORY */
	public static final Key<BooleanValue> f_46133_ = m_46189_("keepInventory", Category.PLAYER, BooleanValue.m_46250_(false));
	/** RULE_SENDCOMMANDFEEDBACK */
	public static final Key<BooleanValue> f_46144_ = m_46189_("sendCommandFeedback", Category.CHAT, BooleanValue.m_46250_(true));

	/** register: a new rule with its default; the same name twice is an error */
	public static synchronized <T extends Value<T>> Key<T> m_46189_(String name, Category category, Type<T> type) {
		Key<T> key = new Key<>(name);
		if (GAME_RULE_TYPES.put(key, type) != null)
			throw new IllegalStateException("Duplicate game rule registration for " + name);
		return key;
	}

	/** getRule: the stand-in never changes a rule, so it is its default */
	@SuppressWarnings("unchecked")
	private static synchronized <T extends Value<T>> T rule(Key<T> key) {
		return (T) GAME_RULE_TYPES.get(key).factory().get();
	}

	/** getBoolean */
	public boolean m_46207_(Key<BooleanValue> key) {
		return rule(key).value;
	}

	/** getInt */
	public int m_46215_(Key<IntegerValue> key) {
		return rule(key).value;
	}

	public enum Category {
		PLAYER, CHAT
	}

	public record Key<T extends Value<T>>(String id) {
	}

	public record Type<T extends Value<T>>(Supplier<T> factory) {
	}

	public abstract static class Value<T extends Value<T>> {
	}

	public static class BooleanValue extends Value<BooleanValue> {
		private final boolean value;

		private BooleanValue(boolean value) {
			this.value = value;
		}

		/** create */
		public static Type<BooleanValue> m_46250_(boolean def) {
			return new Type<>(() -> new BooleanValue(def));
		}
	}

	public static class IntegerValue extends Value<IntegerValue> {
		private final int value;

		private IntegerValue(int value) {
			this.value = value;
		}

		/** create */
		public static Type<IntegerValue> m_46312_(int def) {
			return new Type<>(() -> new IntegerValue(def));
		}
	}
}
