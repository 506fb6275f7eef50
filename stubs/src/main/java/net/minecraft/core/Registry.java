// Stand-in for Minecraft's Registry: key -> holder lookups (data-driven registries such as damage types).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Registry<T> {
	/** getHolderOrThrow */
	Holder.Reference<T> m_246971_(ResourceKey<T> key);
}
