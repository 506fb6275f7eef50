// Stand-in for Forge's CapabilityManager: one Capability instance per type name, handed out before or after registration.
package net.minecraftforge.common.capabilities;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum CapabilityManager {
	INSTANCE;

	private final Map<String, Capability<?>> providers = new ConcurrentHashMap<>();

	public static <T> Capability<T> get(CapabilityToken<T> type) {
		return INSTANCE.get(type.getType(), false);
	}

	@SuppressWarnings("unchecked")
	<T> Capability<T> get(String realName, boolean registering) {
		Capability<T> cap = (Capability<T>) providers.computeIfAbsent(realName.intern(), Capability::new);
		if (registering)
			cap.markRegistered();
		return cap;
	}

	/** Stand-in helper: called by RegisterCapabilitiesEvent.register. */
	<T> Capability<T> register(Class<T> type) {
		return get(type.getName(), true);
	}
}
