/*
 * Registers one block entity type, roslon_domain, under the cursed_spirit_manipulation namespace,
 * built from RoslonDomainBlockEntity's constructor and tied to the ROSLON_DOMAIN block.
 */
package com.dorrenia.spirit.manipulation.registry;

import com.dorrenia.spirit.manipulation.block.entity.RoslonDomainBlockEntity;
import com.dorrenia.spirit.manipulation.init.CursedSpiritManipulationModBlocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CursedSpiritManipulationBlockEntities {
	/**
	 * Entries are created only when Forge fires block entity type registration, and
	 * ROSLON_DOMAIN.get() has no value before then.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "cursed_spirit_manipulation");
	/**
	 * The block is fetched inside the supplier, so it runs after blocks have registered.
	 */
	public static final RegistryObject<BlockEntityType<RoslonDomainBlockEntity>> ROSLON_DOMAIN = REGISTRY.register("roslon_domain",
			() -> BlockEntityType.Builder.m_155273_(RoslonDomainBlockEntity::new, CursedSpiritManipulationModBlocks.ROSLON_DOMAIN.get()).m_58966_(null));
}
