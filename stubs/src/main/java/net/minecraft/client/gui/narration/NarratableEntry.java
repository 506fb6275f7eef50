// Stand-in for Minecraft's NarratableEntry: marks a widget the narrator could read (narration is not modelled).
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
	/** isActive */
	default boolean m_142518_() {
		return true;
	}
}
