// Stand-in for Minecraft's Font: fixed-width text metrics (6 pixels a character); nothing is drawn.
package net.minecraft.client.gui;

public class Font {
	/** width */
	public int m_92895_(String text) {
		return text == null ? 0 : text.length() * 6;
	}
}
