// Stand-in for Forge's RegisterKeyMappingsEvent: mod-bus event adding key mappings to the game's options (controls list).
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
	private final List<KeyMapping> keyMappings;

	/** Stand-in constructor: registrations are appended to the given list. */
	public RegisterKeyMappingsEvent(List<KeyMapping> keyMappings) {
		this.keyMappings = keyMappings;
	}

	public void register(KeyMapping key) {
		if (key == null) {
			throw new NullPointerException("register: null key mapping");
		}
		keyMappings.add(key);
	}
}
