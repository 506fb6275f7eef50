// Stand-in for Minecraft's RegistryAccess: the data-driven registries a level sees (only damage types here).
package net.minecraft.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageTypes;

public interface RegistryAccess {
	/** registryOrThrow */
	@SuppressWarnings("unchecked")
	default <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
		if (!key.equals(Registries.f_268580_))
			throw new IllegalStateException("Missing registry: " + key);
		return (Registry<E>) DamageTypes.standinRegistry();
	}

	/** Stand-in: the registry set shared by every level. */
	static RegistryAccess standinBuiltin() {
		return new RegistryAccess() {
		};
	}
}
