// Stand-in for Minecraft's LightTexture: packs block and sky light into the uv2 int.
package net.minecraft.client.renderer;

public class LightTexture {
	/** FULL_BRIGHT */
	public static final int f_173040_ = 15728880;

	/** pack */
	public static int m_109885_(int blockLight, int skyLight) {
		return blockLight << 4 | skyLight << 20;
	}
}
