// Stand-in for Minecraft's AttributeInstance: one attribute's base value and modifiers on an entity.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

public class AttributeInstance {
	private final Attribute attribute;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
	private final Set<UUID> permanent = new java.util.HashSet<>();
	private final Consumer<AttributeInstance> onDirty;
	private double baseValue;

	public AttributeInstance(Attribute attribute, Consumer<AttributeInstance> onDirty) {
		this.attribute = attribute;
		this.onDirty = onDirty;
		this.baseValue = attribute.m_22082_();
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
		if (v != baseValue) {
			baseValue = v;
			onDirty.accept(this);
		}
	}

	/** getModifiers */
	public Set<AttributeModifier> m_22122_() {
		return new java.util.LinkedHashSet<>(modifiers.values());
	}

	/** getModifier */
	public AttributeModifier m_22111_(UUID id) {
		return modifiers.get(id);
	}

	/** hasModifier */
	public boolean m_22109_(AttributeModifier m) {
		return modifiers.containsKey(m.m_22209_());
	}

	/** addTransientModifier */
	public void m_22118_(AttributeModifier m) {
		if (modifiers.putIfAbsent(m.m_22209_(), m) != null)
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		onDirty.accept(this);
	}

	/** addPermanentModifier */
	public void m_22125_(AttributeModifier m) {
		m_22118_(m);
		permanent.add(m.m_22209_());
	}

	/** removeModifier(modifier) */
	public void m_22130_(AttributeModifier m) {
		m_22120_(m.m_22209_());
	}

	/** removeModifier(UUID) */
	public void m_22120_(UUID id) {
		if (modifiers.remove(id) != null) {
			permanent.remove(id);
			onDirty.accept(this);
		}
	}

	/** removeModifiers */
	public void m_22132_() {
		modifiers.clear();
		permanent.clear();
		onDirty.accept(this);
	}

	/** getModifiers(operation) */
	public Collection<AttributeModifier> m_22104_(AttributeModifier.Operation op) {
		return modifiers.values().stream().filter(m -> m.m_22217_() == op).toList();
	}

	/** getValue: base + additions, times (1 + base multipliers), times each total multiplier, clamped */
	public double m_22135_() {
		double v = baseValue;
		for (AttributeModifier m : m_22104_(AttributeModifier.Operation.ADDITION))
			v += m.m_22218_();
		double r = v;
		for (AttributeModifier m : m_22104_(AttributeModifier.Operation.MULTIPLY_BASE))
			r += v * m.m_22218_();
		for (AttributeModifier m : m_22104_(AttributeModifier.Operation.MULTIPLY_TOTAL))
			r *= 1 + m.m_22218_();
		return attribute.m_6740_(r);
	}

	/** replaceFrom */
	public void m_22102_(AttributeInstance other) {
		baseValue = other.baseValue;
		modifiers.clear();
		permanent.clear();
		for (UUID id : other.permanent) {
			modifiers.put(id, other.modifiers.get(id));
			permanent.add(id);
		}
		onDirty.accept(this);
	}

	/** Stand-in: permanent modifiers, for saving. */
	public Collection<AttributeModifier> standinPermanentModifiers() {
		return permanent.stream().map(modifiers::get).toList();
	}
}
