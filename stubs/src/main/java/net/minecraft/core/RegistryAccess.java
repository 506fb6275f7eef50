// Stand-in for Minecraft's RegistryAccess: the set of data-driven registries a level sees.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageTypes;

public interface RegistryAccess {
	/** registry(key) */
	<E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key);

	/** registryOrThrow */
	default <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
		return this.<E>m_6632_(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
	}

	/** Stand-in: the one registry set shared by every level (damage types filled in). */
	static RegistryAccess standinBuiltin() {
		return Builtin.INSTANCE;
	}

	final class Builtin implements RegistryAccess {
		static final Builtin INSTANCE = new Builtin();
		private final Map<ResourceKey<?>, Registry<?>> registries = new LinkedHashMap<>();

		private Builtin() {
			registries.put(Registries.f_268580_, DamageTypes.standinRegistry());
		}

		@Override
		@SuppressWarnings("unchecked")
		public <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key) {
			return Optional.ofNullable((Registry<E>) registries.get(key));
		}
	}
}
