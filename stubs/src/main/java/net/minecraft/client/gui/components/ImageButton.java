// Stand-in for Minecraft's ImageButton: a Button drawn from a texture sheet (second state yDiffTex pixels lower).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ImageButton extends Button {
	protected final ResourceLocation f_94223_; // resourceLocation
	protected final int f_94224_; // xTexStart
	protected final int f_94225_; // yTexStart
	protected final int f_94226_; // yDiffTex
	protected final int f_94227_; // textureWidth
	protected final int f_94228_; // textureHeight

	public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, ResourceLocation texture, OnPress onPress) {
		this(x, y, width, height, xTexStart, yTexStart, height, texture, 256, 256, onPress);
	}

	public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation texture, OnPress onPress) {
		this(x, y, width, height, xTexStart, yTexStart, yDiffTex, texture, 256, 256, onPress);
	}

	public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation texture,
			int textureWidth, int textureHeight, OnPress onPress) {
		this(x, y, width, height, xTexStart, yTexStart, yDiffTex, texture, textureWidth, textureHeight, onPress, Component.m_237113_(""));
	}

	public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation texture,
			int textureWidth, int textureHeight, OnPress onPress, Component message) {
		super(x, y, width, height, message, onPress);
		this.f_94223_ = texture;
		this.f_94224_ = xTexStart;
		this.f_94225_ = yTexStart;
		this.f_94226_ = yDiffTex;
		this.f_94227_ = textureWidth;
		this.f_94228_ = textureHeight;
	}

	/** Stand-in: the sheet this button is drawn from. */
	public ResourceLocation texture() {
		return f_94223_;
	}

	@Override
	protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		int v = f_94225_;
		if (!f_93623_) {
			v += f_94226_ * 2;
		} else if (m_198029_()) {
			v += f_94226_;
		}
		guiGraphics.m_280163_(f_94223_, m_252754_(), m_252907_(), f_94224_, v, f_93618_, f_93619_, f_94227_, f_94228_);
	}
}
