// Stand-in for Minecraft's AttributeMap: an entity's attribute instances.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeMap {
	private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
	private final AttributeSupplier supplier;

	public AttributeMap(AttributeSupplier supplier) {
		this.supplier = supplier;
		for (Map.Entry<Attribute, Double> e : supplier.standinValues().entrySet()) {
			AttributeInstance i = new AttributeInstance(e.getKey(), x -> {
			});
			i.m_22100_(e.getValue());
			attributes.put(e.getKey(), i);
		}
	}

	/** getInstance: null when the entity lacks the attribute */
	public AttributeInstance m_22146_(Attribute a) {
		return attributes.get(a);
	}

	/** hasAttribute */
	public boolean m_22171_(Attribute a) {
		return attributes.containsKey(a);
	}

	/** getValue */
	public double m_22181_(Attribute a) {
		AttributeInstance i = attributes.get(a);
		if (i == null)
			throw new IllegalArgumentException("Can't find attribute " + a);
		return i.m_22135_();
	}

	/** getBaseValue */
	public double m_22185_(Attribute a) {
		AttributeInstance i = attributes.get(a);
		if (i == null)
			throw new IllegalArgumentException("Can't find attribute " + a);
		return i.m_22115_();
	}

	/** hasModifier */
	public boolean m_22154_(Attribute a, java.util.UUID id) {
		AttributeInstance i = attributes.get(a);
		return i != null && i.m_22111_(id) != null;
	}

	/** Stand-in: all instances. */
	public Collection<AttributeInstance> standinInstances() {
		return attributes.values();
	}

	/** assignValues: copies base values and permanent modifiers */
	public void m_22159_(AttributeMap other) {
		for (AttributeInstance i : other.attributes.values()) {
			AttributeInstance mine = attributes.get(i.m_22099_());
			if (mine != null)
				mine.m_22102_(i);
		}
	}
}
