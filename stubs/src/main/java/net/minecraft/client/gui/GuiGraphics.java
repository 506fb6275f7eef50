// Stand-in for Minecraft's GuiGraphics: records every blit, string and fill in call order instead of drawing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.joml.Vector3f;

public class GuiGraphics {
	/** A recorded blit. x, y are as passed; screenX, screenY after the pose translation. */
	public record Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth,
			int textureHeight, int screenX, int screenY) {
	}

	/** A recorded string. x, y are as passed; screenX, screenY after the pose translation. */
	public record Text(String text, int x, int y, int color, boolean shadow, int screenX, int screenY) {
	}

	/** A recorded filled rectangle (two colours when it is a gradient). */
	public record Fill(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
	}

	private final PoseStack pose = new PoseStack();
	private final int width;
	private final int height;
	public final List<Blit> blits = new ArrayList<>();
	public final List<Text> texts = new ArrayList<>();
	public final List<Fill> fills = new ArrayList<>();
	/** Every record above, in call order. */
	public final List<Object> all = new ArrayList<>();

	public GuiGraphics(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** guiWidth */
	public int m_280182_() {
		return width;
	}

	/** guiHeight */
	public int m_280206_() {
		return height;
	}

	/** pose */
	public PoseStack m_280168_() {
		return pose;
	}

	private Vector3f screen(int x, int y) {
		return pose.m_85850_().m_252922_().transformPosition(new Vector3f(x, y, 0.0F));
	}

	/** blit(texture, x, y, u, v, width, height, textureWidth, textureHeight) */
	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		Vector3f s = screen(x, y);
		Blit b = new Blit(texture, x, y, u, v, width, height, textureWidth, textureHeight, Math.round(s.x()), Math.round(s.y()));
		blits.add(b);
		all.add(b);
	}

	/** blit(texture, x, y, u, v, width, height) on a 256x256 sheet */
	public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
		m_280163_(texture, x, y, u, v, width, height, 256, 256);
	}

	/** drawString(font, text, x, y, color, dropShadow): returns the x after the text */
	public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
		if (text == null) {
			return 0;
		}
		Vector3f s = screen(x, y);
		Text t = new Text(text, x, y, color, dropShadow, Math.round(s.x()), Math.round(s.y()));
		texts.add(t);
		all.add(t);
		return x + font.m_92895_(text) + (dropShadow ? 1 : 0);
	}

	/** drawString(font, component, x, y, color, dropShadow) */
	public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return m_280056_(font, text == null ? null : text.getString(), x, y, color, dropShadow);
	}

	/** drawString(font, text, x, y, color) with shadow */
	public int m_280488_(Font font, String text, int x, int y, int color) {
		return m_280056_(font, text, x, y, color, true);
	}

	/** drawCenteredString(font, component, centerX, y, color) */
	public void m_280653_(Font font, Component text, int centerX, int y, int color) {
		String s = text.getString();
		m_280056_(font, s, centerX - font.m_92895_(s) / 2, y, color, true);
	}

	/** fill(x1, y1, x2, y2, color) */
	public void m_280509_(int x1, int y1, int x2, int y2, int color) {
		Fill f = new Fill(x1, y1, x2, y2, color, color);
		fills.add(f);
		all.add(f);
	}

	/** fillGradient(x1, y1, x2, y2, colorFrom, colorTo) */
	public void m_280024_(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
		Fill f = new Fill(x1, y1, x2, y2, colorFrom, colorTo);
		fills.add(f);
		all.add(f);
	}

	/** Stand-in: the drawn strings' texts in order. */
	public List<String> strings() {
		return texts.stream().map(Text::text).collect(Collectors.toList());
	}

	/** Stand-in: the blitted textures in order. */
	public List<ResourceLocation> textures() {
		return blits.stream().map(Blit::texture).collect(Collectors.toList());
	}
}
