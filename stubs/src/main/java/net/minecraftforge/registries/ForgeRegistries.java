// Stand-in for Forge's ForgeRegistries: the game registries the mod and the stand-in use.
package net.minecraftforge.registries;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
	/**
	 * Each registry starts empty, so a defaulted lookup gives null until minecraft:air or pig is
	 * itself registered; Forge's registries hold those vanilla defaults from the start.
	 */
	public static final IForgeRegistry<Block> BLOCKS = create("air");
	public static final IForgeRegistry<Item> ITEMS = create("air");
	public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = create(null);
	public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = create("pig");
	public static final IForgeRegistry<MenuType<?>> MENU_TYPES = create(null);
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = create(null);
	public static final IForgeRegistry<MobEffect> MOB_EFFECTS = create(null);
	public static final IForgeRegistry<Attribute> ATTRIBUTES = create(null);

	/** Stand-in helper: the registries in the order the loader posts their RegisterEvents. */
	public static List<IForgeRegistry<?>> inRegistrationOrder() {
		return List.of(BLOCKS, ITEMS, BLOCK_ENTITY_TYPES, ENTITY_TYPES, MENU_TYPES, SOUND_EVENTS, MOB_EFFECTS, ATTRIBUTES);
	}

	private static <T> IForgeRegistry<T> create(String defaultKey) {
		return new ForgeRegistry<>(defaultKey == null ? null : new ResourceLocation("minecraft", defaultKey));
	}
}
