// Stand-in for Minecraft's AttributeInstance: one attribute's base value and modifiers on an entity.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class AttributeInstance {
	private final Attribute attribute;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
	private final Set<UUID> permanent = new HashSet<>();
	private double baseValue;

	public AttributeInstance(Attribute attribute, double baseValue) {
		this.attribute = attribute;
		this.baseValue = baseValue;
	}

	/** getAttribute */
	public Attribute m_22099_() {
		return attribute;
	}

	/** getBaseValue */
	public double m_22115_() {
		return baseValue;
	}

	/** setBaseValue */
	public void m_22100_(double v) {
		// Minecraft also marks the instance dirty here so its cached value is refreshed, but this
		// stub keeps no cache and works out getValue again on every call.
		baseValue = v;
	}

	/** hasModifier */
	public boolean m_22109_(AttributeModifier m) {
		return modifiers.containsKey(m.m_22209_());
	}

	/** addTransientModifier */
	public void m_22118_(AttributeModifier m) {
		if (modifiers.putIfAbsent(m.m_22209_(), m) != null)
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
	}

	/** addPermanentModifier */
	public void m_22125_(AttributeModifier m) {
		if (modifiers.putIfAbsent(m.m_22209_(), m) != null)
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		permanent.add(m.m_22209_());
	}

	/** removeModifier(modifier) */
	public void m_22130_(AttributeModifier m) {
		m_22120_(m.m_22209_());
	}

	/** removeModifier(UUID) */
	public void m_22120_(UUID id) {
		modifiers.remove(id);
		permanent.remove(id);
	}

	/** getValue: base + additions, times (1 + base multipliers), times each total multiplier, clamped */
	public double m_22135_() {
		double v = baseValue;
		for (AttributeModifier m : modifiers.values())
			if (m.m_22217_() == AttributeModifier.Operation.ADDITION)
				v += m.m_22218_();
		double r = v;
		for (AttributeModifier m : modifiers.values())
			if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE)
				r += v * m.m_22218_();
		for (AttributeModifier m : modifiers.values())
			if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL)
				r *= 1 + m.m_22218_();
		return attribute.m_6740_(r);
	}

	/** Stand-in: permanent modifiers, for saving. */
	public Collection<AttributeModifier> standinPermanentModifiers() {
		return permanent.stream().map(modifiers::get).toList();
	}
}
