// Stand-in for Forge's RegistryObject: a named handle whose value appears once its registry event has run.
package net.minecraftforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
	private final ResourceLocation name;
	private final IForgeRegistry<?> registry;

	private RegistryObject(ResourceLocation name, IForgeRegistry<?> registry) {
		this.name = name;
		this.registry = registry;
	}

	public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, IForgeRegistry<T> registry) {
		return new RegistryObject<>(name, registry);
	}

	@SuppressWarnings("unchecked")
	@Nullable
	private T value() {
		if (registry instanceof ForgeRegistry<?> fr)
			return (T) fr.getRaw(name);
		return registry.containsKey(name) ? (T) registry.getValue(name) : null;
	}

	@Override
	public T get() {
		T v = value();
		if (v == null)
			throw new NullPointerException("Registry Object not present: " + name);
		return v;
	}

	public ResourceLocation getId() {
		return name;
	}

	public boolean isPresent() {
		return value() != null;
	}

	public Optional<T> asOptional() {
		return Optional.ofNullable(value());
	}

	@Override
	public boolean equals(Object obj) {
		return this == obj || (obj instanceof RegistryObject<?> o && o.name.equals(name) && o.registry == registry);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return "RegistryObject[" + name + "]";
	}
}
