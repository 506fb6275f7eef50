// Stand-in for Minecraft's ResourceLocationException: an invalid identifier.
package net.minecraft.resources;

public class ResourceLocationException extends RuntimeException {
	public ResourceLocationException(String message) {
		super(message);
	}
}
