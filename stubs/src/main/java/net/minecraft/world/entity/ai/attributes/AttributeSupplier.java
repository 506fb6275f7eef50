// Stand-in for Minecraft's AttributeSupplier: the attributes (and base values) an entity type has.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
	private final Map<Attribute, Double> values;

	private AttributeSupplier(Map<Attribute, Double> values) {
		this.values = new LinkedHashMap<>(values);
	}

	/** builder */
	public static Builder m_22244_() {
		return new Builder();
	}

	/** Stand-in: every attribute with its base value. */
	public Map<Attribute, Double> standinValues() {
		return values;
	}

	public static class Builder {
		private final Map<Attribute, Double> values = new LinkedHashMap<>();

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

		/** build */
		public AttributeSupplier m_22265_() {
			return new AttributeSupplier(values);
		}
	}
}
