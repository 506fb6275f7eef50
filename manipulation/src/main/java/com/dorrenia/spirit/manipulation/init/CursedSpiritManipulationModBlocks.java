/*
 * Registers three blocks with the Forge block registry under the cursed_spirit_manipulation
 * namespace. Each constructor runs lazily through its supplier when the deferred register fires.
 * The fields are handles that the item class reads to build matching block items.
 */
package com.dorrenia.spirit.manipulation.init;

import com.dorrenia.spirit.manipulation.block.DummyDomainBlockBlock;
import com.dorrenia.spirit.manipulation.block.RoslonDomainBlock;
import com.dorrenia.spirit.manipulation.block.SmallpoxAssimilationBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CursedSpiritManipulationModBlocks {
	/**
	 * Nothing here is registered until this DeferredRegister is hooked onto the mod event bus.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "cursed_spirit_manipulation");
	public static final RegistryObject<Block> DUMMY_DOMAIN_BLOCK = REGISTRY.register("dummy_domain_block", () -> new DummyDomainBlockBlock());
	public static final RegistryObject<Block> SMALLPOX_ASSIMILATION = REGISTRY.register("smallpox_assimilation", () -> new SmallpoxAssimilationBlock());
	public static final RegistryObject<Block> ROSLON_DOMAIN = REGISTRY.register("roslon_domain", () -> new RoslonDomainBlock());
}
