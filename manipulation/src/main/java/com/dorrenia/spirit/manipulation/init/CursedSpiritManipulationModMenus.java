/*
 * Registers four menu types under the cursed_spirit_manipulation namespace, each built only when
 * the deferred register fires. Each is created with IForgeMenuType.create. Its constructor
 * reference must therefore accept a container id, the player inventory and a FriendlyByteBuf of
 * extra data sent when the menu opens.
 */
package com.dorrenia.spirit.manipulation.init;

import com.dorrenia.spirit.manipulation.world.inventory.AssimilationGUIMenu;
import com.dorrenia.spirit.manipulation.world.inventory.ForceGUIMenu;
import com.dorrenia.spirit.manipulation.world.inventory.ReabsorbingMenuMenu;
import com.dorrenia.spirit.manipulation.world.inventory.SummonGUIMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CursedSpiritManipulationModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "cursed_spirit_manipulation");
	public static final RegistryObject<MenuType<SummonGUIMenu>> SUMMON_GUI = REGISTRY.register("summon_gui", () -> IForgeMenuType.create(SummonGUIMenu::new));
	public static final RegistryObject<MenuType<ReabsorbingMenuMenu>> REABSORBING_MENU = REGISTRY.register("reabsorbing_menu", () -> IForgeMenuType.create(ReabsorbingMenuMenu::new));
	public static final RegistryObject<MenuType<ForceGUIMenu>> FORCE_GUI = REGISTRY.register("force_gui", () -> IForgeMenuType.create(ForceGUIMenu::new));
	public static final RegistryObject<MenuType<AssimilationGUIMenu>> ASSIMILATION_GUI = REGISTRY.register("assimilation_gui", () -> IForgeMenuType.create(AssimilationGUIMenu::new));
}
