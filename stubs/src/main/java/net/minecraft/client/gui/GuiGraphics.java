// Stand-in for Minecraft's GuiGraphics: records every blit, string and fill (at screen positions) instead of drawing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.joml.Vector3f;

public class GuiGraphics {
	public record Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height) {
	}

	public record Text(String text, int x, int y, int color) {
	}

	public record Fill(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
	}

	private final PoseStack pose = new PoseStack();
	public final List<Blit> blits = new ArrayList<>();
	public final List<Text> texts = new ArrayList<>();
	public final List<Fill> fills = new ArrayList<>();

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
		blits.add(new Blit(texture, Math.round(s.x()), Math.round(s.y()), u / textureWidth, v / textureHeight, width, height));
	}

	/** drawString(font, text, x, y, color, dropShadow): returns the x after the text */
	public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
		if (text == null)
			return 0;
		Vector3f s = screen(x, y);
		texts.add(new Text(text, Math.round(s.x()), Math.round(s.y()), color));
		return x + font.m_92895_(text) + (dropShadow ? 1 : 0);
	}

	/** drawString(font, component, x, y, color, dropShadow) */
	public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return m_280056_(font, text == null ? null : text.getString(), x, y, color, dropShadow);
	}

	/** drawCenteredString(font, component, centerX, y, color) */
	public void m_280653_(Font font, Component text, int centerX, int y, int color) {
		String s = text.getString();
		m_280056_(font, s, centerX - font.m_92895_(s) / 2, y, color, true);
	}

	/** fillGradient(x1, y1, x2, y2, colorFrom, colorTo) */
	public void m_280024_(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
		fills.add(new Fill(x1, y1, x2, y2, colorFrom, colorTo));
	}

	/** Stand-in: the drawn strings' texts in order. */
	public List<String> strings() {
		return texts.stream().map(Text::text).toList();
	}

	/** Stand-in: the blitted textures in order. */
	public List<ResourceLocation> textures() {
		return blits.stream().map(Blit::texture).toList();
	}
}
