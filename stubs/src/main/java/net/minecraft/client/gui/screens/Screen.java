// Stand-in for Minecraft's Screen: holds widgets, renders them into a GuiGraphics, routes clicks and keys.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class Screen implements Renderable, GuiEventListener {
	/** title */
	protected final Component f_96539_;
	private final List<GuiEventListener> children = new ArrayList<>();
	private final List<NarratableEntry> narratables = new ArrayList<>();
	/** renderables */
	public final List<Renderable> f_169369_ = new ArrayList<>();
	/** minecraft */
	protected Minecraft f_96541_;
	/** font */
	protected Font f_96547_;
	/** width */
	public int f_96543_;
	/** height */
	public int f_96544_;
	private boolean focused;

	protected Screen(Component title) {
		this.f_96539_ = title;
	}

	/** getTitle */
	public Component m_96636_() {
		return f_96539_;
	}

	/** init(minecraft, width, height): called when the screen is shown or resized. */
	public final void m_6575_(Minecraft minecraft, int width, int height) {
		this.f_96541_ = minecraft;
		this.f_96547_ = minecraft.f_91062_;
		this.f_96543_ = width;
		this.f_96544_ = height;
		m_169413_();
		m_7856_();
	}

	/** init: subclasses add their widgets here. */
	protected void m_7856_() {
	}

	/** clearWidgets */
	protected void m_169413_() {
		f_169369_.clear();
		children.clear();
		narratables.clear();
	}

	/** addRenderableWidget */
	protected <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T widget) {
		f_169369_.add(widget);
		children.add(widget);
		narratables.add(widget);
		return widget;
	}

	/** addRenderableOnly */
	protected <T extends Renderable> T m_169394_(T renderable) {
		f_169369_.add(renderable);
		return renderable;
	}

	/** addWidget */
	protected <T extends GuiEventListener & NarratableEntry> T m_7787_(T widget) {
		children.add(widget);
		narratables.add(widget);
		return widget;
	}

	/** removeWidget */
	protected void m_169411_(GuiEventListener widget) {
		f_169369_.remove(widget);
		children.remove(widget);
		narratables.remove(widget);
	}

	/** children */
	public List<? extends GuiEventListener> m_6702_() {
		return Collections.unmodifiableList(children);
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		for (Renderable r : new ArrayList<>(f_169369_)) {
			r.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
		}
	}

	/** renderBackground: the translucent gradient drawn over the world. */
	public void m_280273_(GuiGraphics guiGraphics) {
		guiGraphics.m_280024_(0, 0, f_96543_, f_96544_, -1072689136, -804253680);
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		if (keyCode == 256 && m_6913_()) {
			m_7379_();
			return true;
		}
		for (GuiEventListener child : new ArrayList<>(children)) {
			if (child.m_93696_() && child.m_7933_(keyCode, scanCode, modifiers)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		for (GuiEventListener child : new ArrayList<>(children)) {
			if (child.m_6375_(mouseX, mouseY, button)) {
				for (GuiEventListener other : children) {
					other.m_93692_(other == child);
				}
				return true;
			}
		}
		return false;
	}

	/** shouldCloseOnEsc */
	public boolean m_6913_() {
		return true;
	}

	/** onClose */
	public void m_7379_() {
		f_96541_.m_91152_(null);
	}

	/** removed: called when another screen (or none) replaces this one. */
	public void m_7861_() {
	}

	/** tick */
	public void m_86600_() {
	}

	/** isPauseScreen */
	public boolean m_7043_() {
		return true;
	}

	@Override
	public void m_93692_(boolean focused) {
		this.focused = focused;
	}

	@Override
	public boolean m_93696_() {
		return focused;
	}

	/** Stand-in: render the screen into a fresh recording GuiGraphics and return it. */
	public GuiGraphics renderToRecord(int mouseX, int mouseY) {
		GuiGraphics g = new GuiGraphics(f_96543_, f_96544_);
		m_88315_(g, mouseX, mouseY, 0.0F);
		return g;
	}

	/** Stand-in: a left click at (x, y), as the mouse handler delivers it. */
	public boolean click(double x, double y) {
		boolean handled = m_6375_(x, y, 0);
		m_6348_(x, y, 0);
		return handled;
	}
}
