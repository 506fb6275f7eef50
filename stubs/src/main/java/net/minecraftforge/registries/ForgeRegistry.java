// Stand-in for Forge's ForgeRegistry: an in-memory IForgeRegistry keeping registration order, with an optional default key.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final ResourceLocation name;
	private final ResourceLocation defaultKey;
	private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

	public ForgeRegistry(ResourceLocation name, @Nullable ResourceLocation defaultKey) {
		this.name = name;
		this.defaultKey = defaultKey;
	}

	@Override
	public ResourceLocation getRegistryName() {
		return name;
	}

	@Override
	public void register(String key, V value) {
		register(new ResourceLocation(key), value);
	}

	@Override
	public synchronized void register(ResourceLocation key, V value) {
		if (key == null || value == null)
			throw new IllegalArgumentException("Can't register null key or value in " + name + ": " + key + " = " + value);
		V old = byKey.get(key);
		if (old == value)
			return;
		if (old != null)
			throw new IllegalStateException("Attempted to register " + value + " under key " + key + " in " + name + ", which already holds " + old);
		ResourceLocation oldKey = byValue.get(value);
		if (oldKey != null)
			throw new IllegalStateException("Attempted to register " + value + " twice in " + name + ": " + oldKey + " and " + key);
		byKey.put(key, value);
		byValue.put(value, key);
	}

	@Override
	public synchronized boolean containsKey(ResourceLocation key) {
		return byKey.containsKey(key);
	}

	@Override
	public synchronized boolean containsValue(V value) {
		return byValue.containsKey(value);
	}

	@Override
	public synchronized boolean isEmpty() {
		return byKey.isEmpty();
	}

	/** Stand-in helper: the value registered under key, without falling back to the default. */
	@Nullable
	public synchronized V getRaw(ResourceLocation key) {
		return byKey.get(key);
	}

	@Override
	@Nullable
	public synchronized V getValue(ResourceLocation key) {
		V v = byKey.get(key);
		if (v == null && defaultKey != null)
			v = byKey.get(defaultKey);
		return v;
	}

	@Override
	@Nullable
	public synchronized ResourceLocation getKey(V value) {
		ResourceLocation k = byValue.get(value);
		return k != null ? k : defaultKey;
	}

	@Override
	@Nullable
	public ResourceLocation getDefaultKey() {
		return defaultKey;
	}

	@Override
	public synchronized Set<ResourceLocation> getKeys() {
		return Collections.unmodifiableSet(new java.util.LinkedHashSet<>(byKey.keySet()));
	}

	@Override
	public synchronized Collection<V> getValues() {
		return Collections.unmodifiableList(new java.util.ArrayList<>(byKey.values()));
	}

	@Override
	public synchronized Set<Map.Entry<ResourceLocation, V>> getEntries() {
		return Collections.unmodifiableSet(new java.util.LinkedHashSet<>(new LinkedHashMap<>(byKey).entrySet()));
	}

	@Override
	public Iterator<V> iterator() {
		return getValues().iterator();
	}

	@Override
	public String toString() {
		return "ForgeRegistry[" + name + "]";
	}
}
