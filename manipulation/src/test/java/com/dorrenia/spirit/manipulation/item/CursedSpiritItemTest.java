/*
 * Checks what using a cursed spirit item does to a player. It checks which ammo and grade counters
 * rise, which persistent tags are written, how many mastery points the host mod's capability
 * gains, and that one item of the stack is used up. use() starts a fresh host, gives the player a
 * tagged stack of two and uses it. vars() and mastery() then read the two capabilities the
 * assertions compare against.
 */
package com.dorrenia.spirit.manipulation.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorrenia.spirit.manipulation.init.CursedSpiritManipulationModBlocks;
import com.dorrenia.spirit.manipulation.init.CursedSpiritManipulationModEntities;
import com.dorrenia.spirit.manipulation.init.CursedSpiritManipulationModItems;
import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;
import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables.PlayerVariables;

import cursedfate.network.CursedfateModVariables;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import standin.Host;

class CursedSpiritItemTest {
	/**
	 * Names of PlayerVariables fields read by reflection, so a test can require every ammo counter
	 * except the expected one to stay at zero.
	 */
	static final String[] AMMO = {"MouthCurseAmmo", "RugbyCurseAmmo", "ElephantCurseAmmo", "RainbowDragonCurseAmmo", "SmallpoxCurseAmmo", "GaneshaCurseAmmo", "WormCurseAmmo"};

	/**
	 * A null owner leaves the Owner tag unset, while CurseGrade is always written. The stack count
	 * must drop from 2 to 1 before the player is returned.
	 */
	static ServerPlayer use(String owner, String grade) {
		ServerPlayer player = Host.start().player();
		ItemStack stack = new ItemStack(CursedSpiritManipulationModItems.CURSED_SPIRIT.get(), 2);
		if (owner != null)
			stack.m_41784_().m_128359_("Owner", owner);
		stack.m_41784_().m_128359_("CurseGrade", grade);
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
		player.standinUseItem(InteractionHand.MAIN_HAND);
		assertEquals(1, player.m_21205_().m_41613_());
		return player;
	}

	static PlayerVariables vars(ServerPlayer p) {
		// orElseThrow makes a missing capability fail the test with IllegalStateException instead
		// of yielding a default.
		return p.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElseThrow(IllegalStateException::new);
	}

	static double mastery(ServerPlayer p) {
		return p.getCapability(CursedfateModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElseThrow(IllegalStateException::new).InnateMasteryPoints;
	}

	@Test
	void usingAMouthCurseStoresItRunsTheMasteryCommandAndUsesTheItem() {
		ServerPlayer player = use("Mouth Curse", "Third");
		assertEquals(1, vars(player).MouthCurseAmmo);
		assertEquals(1, vars(player).ThirdGrade);
		assertEquals(1, vars(player).CursesCount);
		assertEquals("Mouth Curse", vars(player).ConsumedCurse);
		assertEquals(1, player.getPersistentData().m_128459_("Mouth Curse"));
		assertEquals(1, player.getPersistentData().m_128459_("Third"));
		// A Third grade curse gives 25 mastery points. The table below expects 50 for Second, 75
		// for First and 125 for Special.
		assertEquals(25, mastery(player));
	}

	@ParameterizedTest
	@CsvSource({"Rugby Curse,Second,RugbyCurseAmmo,SecondGrade,50", "Elephant Curse,First,ElephantCurseAmmo,FirstGrade,75",
			"Rainbow Dragon,Special,RainbowDragonCurseAmmo,SpecialGrade,125", "Smallpox Deity,Special,SmallpoxCurseAmmo,SpecialGrade,125",
			"Ganesha,Special,GaneshaCurseAmmo,SpecialGrade,125", "Hookworm,First,WormCurseAmmo,FirstGrade,75"})
	void eachCurseRaisesOnlyItsOwnAmmoAndGrade(String owner, String grade, String ammo, String gradeField, double points) throws Exception {
		ServerPlayer player = use(owner, grade);
		// getField only finds public fields, and getDouble widens the value to a double, so each
		// counter is compared as 1.0 or 0.0.
		for (String f : AMMO)
			assertEquals(f.equals(ammo) ? 1 : 0, PlayerVariables.class.getField(f).getDouble(vars(player)), f);
		for (String g : new String[] {"FirstGrade", "SecondGrade", "ThirdGrade", "SpecialGrade"})
			assertEquals(g.equals(gradeField) ? 1 : 0, PlayerVariables.class.getField(g).getDouble(vars(player)), g);
		// The owner and grade strings themselves are the persistent tag keys, for example Hookworm
		// and First, and each must read 1.
		assertEquals(1, player.getPersistentData().m_128459_(owner));
		assertEquals(1, player.getPersistentData().m_128459_(grade));
		assertEquals(points, mastery(player));
	}

	@Test
	void anItemWithNoOwnerOnlyCountsAndIsStillUsed() throws Exception {
		// Without an owner no ammo is stored and no mastery is granted. CursesCount still rises,
		// and use() has already checked that the item was consumed.
		ServerPlayer player = use(null, "Third");
		for (String f : AMMO)
			assertEquals(0, PlayerVariables.class.getField(f).getDouble(vars(player)), f);
		assertEquals(1, vars(player).CursesCount);
		assertEquals(0, mastery(player));
	}

	@Test
	void theBlockItemsAndSpawnEggsAreRegistered() {
		Host.start();
		assertSame(CursedSpiritManipulationModBlocks.SMALLPOX_ASSIMILATION.get(), ((BlockItem) CursedSpiritManipulationModItems.SMALLPOX_ASSIMILATION.get()).m_40614_());
		assertSame(CursedSpiritManipulationModBlocks.DUMMY_DOMAIN_BLOCK.get(), ((BlockItem) CursedSpiritManipulationModItems.DUMMY_DOMAIN_BLOCK.get()).m_40614_());
		// getType is passed no tag, so it must answer with the entity type the egg was registered
		// for.
		assertSame(CursedSpiritManipulationModEntities.HOOKWORM.get(), assertInstanceOf(ForgeSpawnEggItem.class, CursedSpiritManipulationModItems.HOOKWORM_SPAWN_EGG.get()).getType(null));
		// Every entry in the item registry must resolve, not only the three checked above.
		assertTrue(CursedSpiritManipulationModItems.REGISTRY.getEntries().stream().allMatch(RegistryObject::isPresent));
	}
}
