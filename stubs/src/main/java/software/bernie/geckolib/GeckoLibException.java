// Stand-in for GeckoLib's GeckoLibException: a resource (model, animation file) could not be found or read.
package software.bernie.geckolib;

import net.minecraft.resources.ResourceLocation;

public class GeckoLibException extends RuntimeException {
	public GeckoLibException(ResourceLocation fileLocation, String message) {
		super(fileLocation + ": " + message);
	}
}
