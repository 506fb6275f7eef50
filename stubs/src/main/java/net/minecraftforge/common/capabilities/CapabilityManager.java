// Stand-in for Forge's CapabilityManager: one Capability instance per type name, handed out before or after registration.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public final class CapabilityManager {
	private static final Map<String, Capability<?>> CAPS = new HashMap<>();

	@SuppressWarnings("unchecked")
	static synchronized <T> Capability<T> get(String typeName) {
		return (Capability<T>) CAPS.computeIfAbsent(typeName, n -> new Capability<>());
	}

	public static <T> Capability<T> get(CapabilityToken<T> type) {
		return get(type.getType());
	}
}
