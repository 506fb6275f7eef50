// Stand-in for Minecraft's AttributeModifier: an amount added to or multiplying an attribute.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;

public class AttributeModifier {
	private final UUID id;
	private final String name;
	private final double amount;
	private final Operation operation;

	public AttributeModifier(UUID id, String name, double amount, Operation operation) {
		this.id = id;
		this.name = name;
		this.amount = amount;
		this.operation = operation;
	}

	/** getId */
	public UUID m_22209_() {
		return id;
	}

	/** getName */
	public String m_22214_() {
		return name;
	}

	/** getOperation */
	public Operation m_22217_() {
		return operation;
	}

	/** getAmount */
	public double m_22218_() {
		return amount;
	}

	/** save */
	public CompoundTag m_22219_() {
		CompoundTag t = new CompoundTag();
		t.m_128359_("Name", name);
		t.m_128347_("Amount", amount);
		t.m_128405_("Operation", operation.ordinal());
		t.m_128362_("UUID", id);
		return t;
	}

	/** load */
	public static AttributeModifier m_22212_(CompoundTag t) {
		// An out-of-range Operation number throws here, where the game's load catches the failure
		// and returns null.
		return new AttributeModifier(t.m_128342_("UUID"), t.m_128461_("Name"), t.m_128459_("Amount"), Operation.values()[t.m_128451_("Operation")]);
	}

	public enum Operation {
		ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL
	}
}
