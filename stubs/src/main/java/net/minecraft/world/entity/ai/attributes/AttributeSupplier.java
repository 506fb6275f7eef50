// Stand-in for Minecraft's AttributeSupplier: the attributes (and base values) an entity type has.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
	private final Map<Attribute, Double> values;

	public AttributeSupplier(Map<Attribute, Double> values) {
		this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
	}

	/** builder */
	public static Builder m_22244_() {
		return new Builder();
	}

	/** getValue */
	public double m_22245_(Attribute a) {
		Double d = values.get(a);
		if (d == null)
			throw new IllegalArgumentException("Can't find attribute " + a);
		return d;
	}

	/** getBaseValue */
	public double m_22253_(Attribute a) {
		return m_22245_(a);
	}

	/** hasAttribute */
	public boolean m_22258_(Attribute a) {
		return values.containsKey(a);
	}

	/** Stand-in: every attribute with its base value. */
	public Map<Attribute, Double> standinValues() {
		return values;
	}

	public static class Builder {
		private final Map<Attribute, Double> values = new LinkedHashMap<>();

		public Builder() {
		}

		public Builder(AttributeSupplier from) {
			values.putAll(from.values);
		}

		/** add(attribute) with its default */
		public Builder m_22266_(Attribute a) {
			values.put(a, a.m_22082_());
			return this;
		}

		/** add(attribute, base) */
		public Builder m_22268_(Attribute a, double base) {
			values.put(a, base);
			return this;
		}

		/** combine (Forge) */
		public void combine(Builder other) {
			values.putAll(other.values);
		}

		/** build */
		public AttributeSupplier m_22265_() {
			return new AttributeSupplier(values);
		}
	}
}
