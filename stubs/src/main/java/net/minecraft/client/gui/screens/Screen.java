// Stand-in for Minecraft's Screen: holds widgets, renders them into a GuiGraphics, routes clicks and keys.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	/** title */
	protected final Component f_96539_;
	private final List<AbstractWidget> widgets = new ArrayList<>();
	/** minecraft */
	protected Minecraft f_96541_;
	/** font */
	protected Font f_96547_;
	/** width */
	public int f_96543_;
	/** height */
	public int f_96544_;

	protected Screen(Component title) {
		this.f_96539_ = title;
	}

	/** init(minecraft, width, height): called when the screen is shown. */
	public final void m_6575_(Minecraft minecraft, int width, int height) {
		this.f_96541_ = minecraft;
		this.f_96547_ = minecraft.f_91062_;
		this.f_96543_ = width;
		this.f_96544_ = height;
		widgets.clear();
		m_7856_();
	}

	/** init: subclasses add their widgets here. */
	protected void m_7856_() {
	}

	/** addRenderableWidget */
	protected <T extends AbstractWidget> T m_142416_(T widget) {
		widgets.add(widget);
		return widget;
	}

	/** render */
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		for (AbstractWidget w : new ArrayList<>(widgets))
			w.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
	}

	/** renderBackground: the translucent gradient drawn over the world. */
	public void m_280273_(GuiGraphics guiGraphics) {
		guiGraphics.m_280024_(0, 0, f_96543_, f_96544_, -1072689136, -804253680);
	}

	/** keyPressed: Escape closes; otherwise the focused widget gets the key. */
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		if (keyCode == 256) {
			m_7379_();
			return true;
		}
		for (AbstractWidget w : new ArrayList<>(widgets))
			if (w.m_93696_() && w.m_7933_(keyCode, scanCode, modifiers))
				return true;
		return false;
	}

	/** onClose */
	public void m_7379_() {
		f_96541_.m_91152_(null);
	}

	/** Stand-in: a left click at (x, y), as the mouse handler delivers it (mouseClicked); the clicked widget takes focus. */
	public boolean click(double x, double y) {
		for (AbstractWidget w : new ArrayList<>(widgets))
			if (w.m_6375_(x, y, 0)) {
				widgets.forEach(o -> o.m_93692_(o == w));
				return true;
			}
		return false;
	}
}
