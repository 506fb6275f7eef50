// Stand-in for Minecraft's AttributeMap: an entity's attribute instances.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeMap {
	private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();

	public AttributeMap(AttributeSupplier supplier) {
		supplier.standinValues().forEach((a, base) -> attributes.put(a, new AttributeInstance(a, base)));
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

	/** Stand-in: all instances. */
	public Collection<AttributeInstance> standinInstances() {
		return attributes.values();
	}
}
