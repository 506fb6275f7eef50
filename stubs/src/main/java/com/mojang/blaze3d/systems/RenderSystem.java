// Stand-in for Blaze3D's RenderSystem: nothing is drawn; the GL state the screens set is only kept.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
	static final float[] shaderColor = {1, 1, 1, 1};
	static boolean blend, defaultBlendFunc;

	public static void setShaderColor(float r, float g, float b, float a) {
		shaderColor[0] = r;
		shaderColor[1] = g;
		shaderColor[2] = b;
		shaderColor[3] = a;
	}

	public static void enableBlend() {
		blend = true;
	}

	public static void disableBlend() {
		blend = false;
	}

	public static void defaultBlendFunc() {
		defaultBlendFunc = true;
	}
}
