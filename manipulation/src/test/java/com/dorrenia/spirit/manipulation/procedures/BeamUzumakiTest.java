/*
 * Tests the beam cast from an uzumaki anchor. With the technique set and a timer in the player's
 * persistent data, a tick must hurt and slow a foe, replace some blocks and keep others. When the
 * timer ends, the anchor must be removed. Each test starts its own host, spawns anchors at x 10
 * and 40 and an elephant curse at x 15. The constructor then gives only the nearer anchor beam
 * tags and places three blocks.
 */
package com.dorrenia.spirit.manipulation.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorrenia.spirit.manipulation.init.CursedSpiritManipulationModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import standin.Host;

class BeamUzumakiTest {
	final Host host = Host.start();
	final ServerLevel level = host.level();
	/**
	 * The beam timers live in the player's persistent data, not on the anchor.
	 */
	final CompoundTag timers = host.player().getPersistentData();
	final Entity anchor = CursedSpiritManipulationModEntities.UZUMAKI_ENTITY.get().m_262496_(level, new BlockPos(10, 0, 0), MobSpawnType.MOB_SUMMONED);
	final Entity fartherAnchor = CursedSpiritManipulationModEntities.UZUMAKI_ENTITY.get().m_262496_(level, new BlockPos(40, 0, 0), MobSpawnType.MOB_SUMMONED);
	final LivingEntity foe = (LivingEntity) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("cursedfate", "elephant_curse")).m_262496_(level, new BlockPos(15, 0, 0),
			MobSpawnType.MOB_SUMMONED);

	BeamUzumakiTest() {
		CompoundTag beam = anchor.getPersistentData();
		// Beam tags for the anchor at x 10: direction +x, base and maximum damage 5, and a
		// destruction point at x 10.5, y 1.
		beam.m_128347_("BeamDirX", 1);
		beam.m_128347_("BaseBeamDmg", 5);
		beam.m_128347_("MaxBeamDmg", 5);
		beam.m_128347_("RayDestructionX", 10.5);
		beam.m_128347_("RayDestructionY", 1);
		// Three placed blocks: the one at (18, 1, 0) must be replaced, the one at (19, 1, 0) must
		// survive, and the one at (1, 0, 1) must also be replaced.
		put(Blocks.f_50069_, 18, 1, 0);
		put(Blocks.f_50752_, 19, 1, 0);
		put(Blocks.f_49990_, 1, 0, 1);
	}

	void put(Block b, int x, int y, int z) {
		level.m_46597_(new BlockPos(x, y, z), b.m_49966_());
	}

	Block block(int x, int y, int z) {
		return level.m_8055_(new BlockPos(x, y, z)).m_60734_();
	}

	@Test
	void theBeamHurtsSlowsAndBreaksAlongItsWayUntilItsTimerEnds() {
		host.run("/cursedfate SetTechnique CursedSpiritManipulation Dev");
		// A BeamTimer of 2 lasts two ticks. After the first tick the anchor still exists. After
		// the second the timer reads 0 and the nearer anchor is gone, while the one at x 40
		// remains.
		timers.m_128347_("BeamTimer", 2);
		host.tick(1);
		assertTrue(foe.m_21223_() < foe.m_21233_() && foe.m_21023_(MobEffects.f_19597_));
		assertSame(Blocks.f_50016_, block(18, 1, 0));
		assertSame(Blocks.f_50752_, block(19, 1, 0));
		assertSame(Blocks.f_50016_, block(1, 0, 1));
		assertFalse(anchor.m_213877_());
		host.tick(1);
		assertEquals(0, timers.m_128459_("BeamTimer"));
		assertTrue(anchor.m_213877_());
		assertFalse(fartherAnchor.m_213877_());
	}

	@Test
	void noBeamWithoutTheTechniqueTheMaximumBeamGoesFirstAndATimerWithoutAnAnchorRunsOut() {
		timers.m_128347_("BeamTimer", 2);
		host.tick(1);
		// Without the technique a tick changes nothing: the timer stays 2, the foe keeps full
		// health and the block stays.
		assertEquals(2, timers.m_128459_("BeamTimer"));
		assertEquals(foe.m_21233_(), foe.m_21223_());
		assertSame(Blocks.f_50069_, block(18, 1, 0));
		host.run("/cursedfate SetTechnique CursedSpiritManipulation Dev");
		// With both timers set, only MaxBeamTimer counts down on this tick and BeamTimer waits at
		// 2. RayDestructionX moves from 10.5 to 60.5, which is 50 along x.
		timers.m_128347_("MaxBeamTimer", 2);
		host.tick(1);
		assertEquals(1, timers.m_128459_("MaxBeamTimer"));
		assertEquals(2, timers.m_128459_("BeamTimer"));
		assertEquals(10.5 + 50, anchor.getPersistentData().m_128459_("RayDestructionX"));
		// With both anchors removed, two ticks take MaxBeamTimer from 1 to 0 and then BeamTimer
		// from 2 to 1, so the timers still run out without an anchor.
		anchor.m_146870_();
		fartherAnchor.m_146870_();
		host.tick(2);
		assertEquals(0, timers.m_128459_("MaxBeamTimer"));
		assertEquals(1, timers.m_128459_("BeamTimer"));
	}
}
