// Stand-in for Forge's DeferredRegister: collects (name, supplier) entries of one mod for one registry and registers
// them, in order, when the mod bus posts that registry's RegisterEvent.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
	private final IForgeRegistry<T> registry;
	private final String modid;
	private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

	private DeferredRegister(IForgeRegistry<T> registry, String modid) {
		this.registry = registry;
		this.modid = modid;
	}

	public static <B> DeferredRegister<B> create(IForgeRegistry<B> reg, String modid) {
		return new DeferredRegister<>(reg, modid);
	}

	@SuppressWarnings("unchecked")
	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
		RegistryObject<I> ret = new RegistryObject<>(new ResourceLocation(modid, name), registry);
		// Nothing is rejected here. Forge's DeferredRegister throws on a repeated name and on
		// registering after RegisterEvent has fired, while here a late entry is simply never
		// registered.
		entries.put((RegistryObject<T>) ret, sup);
		return ret;
	}

	public void register(IEventBus bus) {
		bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, event -> {
			if (event.getForgeRegistry() == registry)
				entries.forEach((key, sup) -> registry.register(key.getId(), sup.get()));
		});
	}

	public Collection<RegistryObject<T>> getEntries() {
		return entries.keySet();
	}
}
