// Stand-in for Forge's FMLEnvironment: the physical side (the stand-in runs an integrated client + server).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
	public static final Dist dist = Dist.CLIENT;
	public static final boolean production = false;
}
