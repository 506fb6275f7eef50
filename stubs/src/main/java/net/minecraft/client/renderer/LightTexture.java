// Stand-in for Minecraft's LightTexture: the full-bright packed light value.
package net.minecraft.client.renderer;

public class LightTexture {
	/** FULL_BRIGHT */
	public static final int f_173040_ = 15728880;
}
