/*
 * Checks that the riding keys move a mounted rainbow dragon and do nothing when the player rides
 * nothing. Each test gets a fresh host, player and dragon from the field initialisers. A test
 * mounts the player with mount(), presses keys on the client, ticks the host and then reads back
 * the dragon's coordinates or the persistent flags.
 */
package com.dorrenia.spirit.manipulation.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import standin.Host;

class RidingKeysTest {
	final Host host = Host.start();
	final Minecraft mc = Minecraft.m_91087_();
	final ServerPlayer player = host.player();
	final Entity dragon = CursedSpiritManipulationModEntities.RAINBOW_DRAGON.get().m_262496_(host.level(), BlockPos.m_274561_(0, 10, 2), MobSpawnType.MOB_SUMMONED);

	void mount() {
		// The SummonerUUID tag is written with the player's UUID string before the interaction,
		// and the assertion then requires that the interaction left the player riding this dragon.
		dragon.getPersistentData().m_128359_("SummonerUUID", player.m_20149_());
		player.m_36157_(dragon, InteractionHand.MAIN_HAND);
		assertSame(dragon, player.m_20202_());
	}

	void assertHoldingMoves(double dy, int... keys) {
		mount();
		double y = dragon.m_20186_();
		for (int key : keys)
			mc.pressKey(key);
		host.tick(4);
		// The dragon moves dy per tick for four ticks, so with X held and dy 0.5 it must end 2.0
		// above its start.
		assertEquals(y + 4 * dy, dragon.m_20186_(), 1e-6);
		for (int key : keys)
			mc.releaseKey(key);
		host.tick(3);
		// Three more ticks after release must leave the height unchanged, so movement ends as soon
		// as the keys are up.
		assertEquals(y + 4 * dy, dragon.m_20186_(), 1e-6);
	}

	@Test
	void holdingXClimbsAndReleasingStops() {
		assertHoldingMoves(0.5, GLFW.GLFW_KEY_X);
	}

	@Test
	void holdingFSinksAndReleasingStops() {
		assertHoldingMoves(-0.5, GLFW.GLFW_KEY_F);
	}

	@Test
	void holdingBothSinks() {
		// With X and F both held, the expected step is -0.5 per tick, the same as F alone.
		assertHoldingMoves(-0.5, GLFW.GLFW_KEY_X, GLFW.GLFW_KEY_F);
	}

	@Test
	void pressingBDashesLevelAlongTheLookForASecondEvenAfterAClimb() {
		mount();
		player.m_146922_(90);
		mc.pressKey(GLFW.GLFW_KEY_X);
		host.tick(1);
		mc.releaseKey(GLFW.GLFW_KEY_X);
		host.tick(1);
		double x = dragon.m_20185_(), y = dragon.m_20186_(), z = dragon.m_20189_();
		mc.pressKey(GLFW.GLFW_KEY_B);
		mc.releaseKey(GLFW.GLFW_KEY_B);
		host.tick(25);
		// Twenty ticks of 2.5 give x - 50 although 25 ticks pass, so the dash lasts 20 ticks. The
		// y taken after the climb must hold, so the dash is level.
		assertEquals(x - 20 * 2.5, dragon.m_20185_(), 1e-6);
		assertEquals(y, dragon.m_20186_(), 1e-6);
		assertEquals(z, dragon.m_20189_(), 1e-6);
		assertFalse(player.getPersistentData().m_128471_("Dashing"));
	}

	@Test
	void notRidingTheKeysDoNothing() {
		// mount() is not called here, so all three keys are pressed while the player rides
		// nothing, and none of the flags may be set.
		for (int key : new int[] { GLFW.GLFW_KEY_X, GLFW.GLFW_KEY_F, GLFW.GLFW_KEY_B })
			mc.pressKey(key);
		host.tick(2);
		assertFalse(player.getPersistentData().m_128471_("Dashing"));
		assertFalse(dragon.getPersistentData().m_128471_("IsAscending"));
		assertFalse(dragon.getPersistentData().m_128471_("IsDescending"));
	}
}
