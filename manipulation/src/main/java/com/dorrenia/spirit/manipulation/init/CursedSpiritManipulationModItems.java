/*
 * Registers one custom item, a spawn egg for each of the nine entity types, and block items for
 * two of the three blocks; ROSLON_DOMAIN gets none. Spawn eggs take the entity RegistryObject
 * rather than a built type, so they can be constructed before the entity types resolve. The block
 * helper names each item from its block's id.
 */
package com.dorrenia.spirit.manipulation.init;

import com.dorrenia.spirit.manipulation.item.CursedSpiritItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CursedSpiritManipulationModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "cursed_spirit_manipulation");
	public static final RegistryObject<Item> CURSED_SPIRIT = REGISTRY.register("cursed_spirit", () -> new CursedSpiritItem());
	/**
	 * Every egg passes -1 for both colour arguments, so its background and highlight tints are the
	 * same value.
	 */
	public static final RegistryObject<Item> MAXIMUM_ABSORB_VFX_SPAWN_EGG = REGISTRY.register("maximum_absorb_vfx_spawn_egg", () -> new ForgeSpawnEggItem(CursedSpiritManipulationModEntities.MAXIMUM_ABSORB_VFX, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> GANESHA_SPAWN_EGG = REGISTRY.register("ganesha_spawn_egg", () -> new ForgeSpawnEggItem(CursedSpiritManipulationModEntities.GANESHA, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> SMALLPOX_DEITY_SPAWN_EGG = REGISTRY.register("smallpox_deity_spawn_egg", () -> new ForgeSpawnEggItem(CursedSpiritManipulationModEntities.SMALLPOX_DEITY, -1, -1, new Item.Properties()));
	/**
	 * Reading the block field here triggers the block class's static initialisation, so the block
	 * RegistryObject exists before block() calls getId() on it.
	 */
	public static final RegistryObject<Item> DUMMY_DOMAIN_BLOCK = block(CursedSpiritManipulationModBlocks.DUMMY_DOMAIN_BLOCK);
	public static final RegistryObject<Item> COFFIN_SPAWN_EGG = REGISTRY.register("coffin_spawn_egg", () -> new ForgeSpawnEggItem(CursedSpiritManipulationModEntities.COFFIN, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> ROCK_SPAWN_EGG = REGISTRY.register("rock_spawn_egg", () -> new ForgeSpawnEggItem(CursedSpiritManipulationModEntities.ROCK, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> RAINBOW_DRAGON_SPAWN_EGG = REGISTRY.register("rainbow_dragon_spawn_egg", () -> new ForgeSpawnEggItem(CursedSpiritManipulationModEntities.RAINBOW_DRAGON, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> SMALLPOX_ASSIMILATION = block(CursedSpiritManipulationModBlocks.SMALLPOX_ASSIMILATION);
	public static final RegistryObject<Item> UZUMAKI_ENTITY_SPAWN_EGG = REGISTRY.register("uzumaki_entity_spawn_egg", () -> new ForgeSpawnEggItem(CursedSpiritManipulationModEntities.UZUMAKI_ENTITY, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> UZUMAKI_BEAM_ENTITY_SPAWN_EGG = REGISTRY.register("uzumaki_beam_entity_spawn_egg",
			() -> new ForgeSpawnEggItem(CursedSpiritManipulationModEntities.UZUMAKI_BEAM_ENTITY, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> HOOKWORM_SPAWN_EGG = REGISTRY.register("hookworm_spawn_egg", () -> new ForgeSpawnEggItem(CursedSpiritManipulationModEntities.HOOKWORM, -1, -1, new Item.Properties()));

	/**
	 * getId() is called eagerly while this class initialises, and the result of m_135815_ becomes
	 * the item's registry name. block.get() is only called inside the supplier, because the Block
	 * instance exists only after the block register has fired. Forge fires block registration
	 * before item registration.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
