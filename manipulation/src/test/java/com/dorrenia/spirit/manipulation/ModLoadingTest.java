/*
 * Checks that the mod starts inside a Host and that its saved state survives. The first test sets
 * per-player variables on the server, syncs them and checks the value on the client player after
 * one tick. It then checks that the same values come back after a reload and after a respawn. The
 * second test does the same for the world-wide flag held in MapVariables. Each test calls
 * Host.start() itself, so no state carries from one test to the other.
 */
package com.dorrenia.spirit.manipulation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorrenia.spirit.manipulation.init.CursedSpiritManipulationModGameRules;
import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import standin.Host;

class ModLoadingTest {
	/**
	 * Reads the mod's per-player variables from the entity's capability. It throws
	 * IllegalStateException when the entity has none, so a missing attachment fails the test at
	 * once rather than giving null.
	 */
	static CursedSpiritManipulationModVariables.PlayerVariables vars(Entity entity) {
		return entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElseThrow(IllegalStateException::new);
	}

	@Test
	void theModLoadsAndAPlayerKeepsItsVariablesAcrossASaveAndARespawn() {
		Host host = Host.start();
		// The ABSORB_RANGE rule must read 15 in a new world. The test assumes nothing has changed
		// it before this line.
		assertEquals(15, host.level().m_46469_().m_46215_(CursedSpiritManipulationModGameRules.ABSORB_RANGE));
		assertTrue(ForgeRegistries.ENTITY_TYPES.containsKey(new ResourceLocation("cursed_spirit_manipulation", "hookworm")));
		assertTrue(ForgeRegistries.MENU_TYPES.containsKey(new ResourceLocation("cursed_spirit_manipulation", "summon_gui")));

		ServerPlayer player = host.player();
		vars(player).MouthCurseAmmo = 3;
		vars(player).ConsumedCurse = "Mouth Curse";
		// Sending the sync is needed before the client read below. Without it, the client copy
		// would keep its defaults and read 0.
		vars(player).syncPlayerVariables(player);
		// One tick lets the sync reach the client player before it is read.
		host.tick(1);
		assertEquals(3, vars(Minecraft.m_91087_().f_91074_).MouthCurseAmmo);

		// reload hands back a new player object, so every later read goes through rejoined or
		// respawned and never through the old one.
		ServerPlayer rejoined = host.server().reload(player);
		assertEquals(3, vars(rejoined).MouthCurseAmmo);
		// The true flag is passed through to respawn as given. Both the ammo count and the string
		// must survive it.
		ServerPlayer respawned = host.server().respawn(rejoined, true);
		assertEquals(3, vars(respawned).MouthCurseAmmo);
		assertEquals("Mouth Curse", vars(respawned).ConsumedCurse);
	}

	@Test
	void theWorldFlagIsKeptWithTheWorld() {
		Host host = Host.start();
		CursedSpiritManipulationModVariables.MapVariables.get(host.level()).WorldDestruction = true;
		// The flag is synced after it is set, then read back after the reload through a fresh get
		// on the level.
		CursedSpiritManipulationModVariables.MapVariables.get(host.level()).syncData(host.level());
		host.server().reload(host.player());
		assertTrue(CursedSpiritManipulationModVariables.MapVariables.get(host.level()).WorldDestruction);
	}
}
