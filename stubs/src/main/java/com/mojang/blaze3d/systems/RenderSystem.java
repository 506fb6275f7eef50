// Stand-in for Blaze3D's RenderSystem: nothing is drawn; the GL state the screens set is only recorded.
package com.mojang.blaze3d.systems;

import java.util.ArrayList;
import java.util.List;

public final class RenderSystem {
	private static final float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};
	private static boolean blend;
	private static boolean defaultBlendFunc;
	/** Every call in order, e.g. "enableBlend", "setShaderColor(1.0,1.0,1.0,1.0)". */
	private static final List<String> calls = new ArrayList<>();

	private RenderSystem() {
	}

	public static void setShaderColor(float r, float g, float b, float a) {
		shaderColor[0] = r;
		shaderColor[1] = g;
		shaderColor[2] = b;
		shaderColor[3] = a;
		calls.add("setShaderColor(" + r + "," + g + "," + b + "," + a + ")");
	}

	public static float[] getShaderColor() {
		return shaderColor.clone();
	}

	public static void enableBlend() {
		blend = true;
		calls.add("enableBlend");
	}

	public static void disableBlend() {
		blend = false;
		calls.add("disableBlend");
	}

	public static void defaultBlendFunc() {
		defaultBlendFunc = true;
		calls.add("defaultBlendFunc");
	}

	public static void enableDepthTest() {
		calls.add("enableDepthTest");
	}

	public static void disableDepthTest() {
		calls.add("disableDepthTest");
	}

	/** Stand-in: whether blending is on now. */
	public static boolean isBlendEnabled() {
		return blend;
	}

	/** Stand-in: whether defaultBlendFunc was ever set. */
	public static boolean isDefaultBlendFunc() {
		return defaultBlendFunc;
	}

	/** Stand-in: the recorded calls, oldest first. */
	public static List<String> calls() {
		return calls;
	}

	/** Stand-in: forget recorded state (between test runs). */
	public static void reset() {
		setShaderColor(1, 1, 1, 1);
		blend = false;
		defaultBlendFunc = false;
		calls.clear();
	}
}
