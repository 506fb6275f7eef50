// Stand-in for Minecraft's MappedRegistry: an in-memory registry.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder.Reference<T>> byId = new HashMap<>();

	public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	/** register */
	public Holder.Reference<T> m_255290_(ResourceKey<T> entryKey, T value) {
		Holder.Reference<T> ref = new Holder.Reference<>(entryKey, value);
		// Never refuses a write, unlike the game's frozen registry; a repeated key replaces its
		// entry.
		byId.put(entryKey.m_135782_(), ref);
		return ref;
	}

	@Override
	public Holder.Reference<T> m_246971_(ResourceKey<T> k) {
		Holder.Reference<T> r = byId.get(k.m_135782_());
		if (r == null)
			throw new IllegalStateException("Missing key in " + key + ": " + k);
		return r;
	}
}
