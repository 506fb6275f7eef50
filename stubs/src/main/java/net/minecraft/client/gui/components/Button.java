// Stand-in for Minecraft's Button: a labelled button running an OnPress action (built with Button.builder).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class Button extends AbstractButton {
	/** WIDGETS_LOCATION */
	public static final ResourceLocation f_93617_ = new ResourceLocation("minecraft", "textures/gui/widgets.png");

	protected final OnPress f_93717_;

	protected Button(int x, int y, int width, int height, Component message, OnPress onPress) {
		super(x, y, width, height, message);
		this.f_93717_ = onPress;
	}

	/** builder */
	public static Builder m_253074_(Component message, OnPress onPress) {
		return new Builder(message, onPress);
	}

	@Override
	public void m_5691_() {
		f_93717_.onPress(this);
	}

	@Override
	protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		int v = !f_93623_ ? 46 : (m_198029_() ? 86 : 66);
		guiGraphics.m_280163_(f_93617_, m_252754_(), m_252907_(), 0, v, f_93618_, f_93619_, 256, 256);
		Component message = m_6035_();
		if (message != null) {
			guiGraphics.m_280653_(Minecraft.m_91087_().f_91062_, message, m_252754_() + f_93618_ / 2, m_252907_() + (f_93619_ - 8) / 2,
					f_93623_ ? 0xFFFFFF : 0xA0A0A0);
		}
	}

	@FunctionalInterface
	public interface OnPress {
		void onPress(Button button);
	}

	public static class Builder {
		private final Component message;
		private final OnPress onPress;
		private int x;
		private int y;
		private int width = 150;
		private int height = 20;

		public Builder(Component message, OnPress onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		/** pos */
		public Builder m_252794_(int x, int y) {
			this.x = x;
			this.y = y;
			return this;
		}

		/** width */
		public Builder m_252780_(int width) {
			this.width = width;
			return this;
		}

		/** size */
		public Builder m_253046_(int width, int height) {
			this.width = width;
			this.height = height;
			return this;
		}

		/** bounds */
		public Builder m_252987_(int x, int y, int width, int height) {
			return m_252794_(x, y).m_253046_(width, height);
		}

		/** build */
		public Button m_253136_() {
			return new Button(x, y, width, height, message, onPress);
		}
	}
}
