// Stand-in for Forge's IForgeRegistry: a name <-> value registry (blocks, items, entity types...).
package net.minecraftforge.registries;

import java.util.Collection;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
	/** Stand-in: adds an entry. */
	void register(ResourceLocation key, V value);

	boolean containsKey(ResourceLocation key);

	/** The value under key; for a defaulted registry (blocks, items, entity types) its default value when absent. */
	@Nullable
	V getValue(ResourceLocation key);

	/** The key of value; for a defaulted registry its default key when absent. */
	@Nullable
	ResourceLocation getKey(V value);

	Collection<V> getValues();
}
