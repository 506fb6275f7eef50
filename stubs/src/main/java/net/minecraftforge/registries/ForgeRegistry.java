// Stand-in for Forge's ForgeRegistry: an in-memory IForgeRegistry keeping registration order, with an optional default key.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final ResourceLocation defaultKey;
	private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

	public ForgeRegistry(@Nullable ResourceLocation defaultKey) {
		this.defaultKey = defaultKey;
	}

	@Override
	public void register(ResourceLocation key, V value) {
		// A repeated key or value quietly replaces the earlier mapping here, whereas Forge's
		// ForgeRegistry throws IllegalArgumentException.
		byKey.put(key, value);
		byValue.put(value, key);
	}

	@Override
	public boolean containsKey(ResourceLocation key) {
		return byKey.containsKey(key);
	}

	@Override
	public V getValue(ResourceLocation key) {
		V v = byKey.get(key);
		return v != null || defaultKey == null ? v : byKey.get(defaultKey);
	}

	@Override
	public ResourceLocation getKey(V value) {
		return byValue.getOrDefault(value, defaultKey);
	}

	@Override
	public Collection<V> getValues() {
		return new ArrayList<>(byKey.values());
	}
}
