// Stand-in for Forge's IForgeRegistry: a name <-> value registry (blocks, items, entity types...).
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> extends Iterable<V> {
	ResourceLocation getRegistryName();

	void register(String key, V value);

	void register(ResourceLocation key, V value);

	boolean containsKey(ResourceLocation key);

	boolean containsValue(V value);

	boolean isEmpty();

	/** The value under key; for a defaulted registry (blocks, items, entity types) its default value when absent. */
	@Nullable
	V getValue(ResourceLocation key);

	/** The key of value; for a defaulted registry its default key when absent. */
	@Nullable
	ResourceLocation getKey(V value);

	@Nullable
	ResourceLocation getDefaultKey();

	Set<ResourceLocation> getKeys();

	Collection<V> getValues();

	Set<Map.Entry<ResourceLocation, V>> getEntries();
}
