// Stand-in for Minecraft's Registry: id <-> value lookups (data-driven registries such as damage types).
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
	/** key: this registry's own key */
	ResourceKey<? extends Registry<T>> m_123023_();

	/** get(ResourceLocation) */
	T m_7745_(ResourceLocation id);

	/** get(ResourceKey) */
	T m_6246_(ResourceKey<T> key);

	/** getKey(value) */
	ResourceLocation m_7981_(T value);

	/** getHolder(ResourceKey) */
	Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key);

	/** keySet */
	Set<ResourceLocation> m_6566_();

	/** containsKey */
	boolean m_7804_(ResourceLocation id);

	/** getHolderOrThrow */
	default Holder.Reference<T> m_246971_(ResourceKey<T> key) {
		return m_203636_(key).orElseThrow(() -> new IllegalStateException("Missing key in " + m_123023_() + ": " + key));
	}

	/** getOptional(ResourceLocation) */
	default Optional<T> m_6612_(ResourceLocation id) {
		return Optional.ofNullable(m_7745_(id));
	}
}
