// Stand-in for Forge's RegisterEvent: posted on each mod bus once per registry, in registry order; DeferredRegisters
// add their entries when it names their registry.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
	private final IForgeRegistry<?> registry;

	public RegisterEvent(IForgeRegistry<?> registry) {
		this.registry = registry;
	}

	public ResourceLocation getRegistryName() {
		return registry.getRegistryName();
	}

	@SuppressWarnings("unchecked")
	@Nullable
	public <T> IForgeRegistry<T> getForgeRegistry() {
		return (IForgeRegistry<T>) registry;
	}

	/** Stand-in form of register(ResourceKey, ResourceLocation, Supplier): registers only when this event is for that registry. */
	public <T> void register(IForgeRegistry<T> target, ResourceLocation name, Supplier<T> valueSupplier) {
		if (target == registry)
			target.register(name, valueSupplier.get());
	}
}
