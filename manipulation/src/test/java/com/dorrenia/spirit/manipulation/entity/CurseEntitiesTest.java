/*
 * Checks the behaviour of the mod's entities, each in a fresh world. JUnit creates a new instance
 * per test method, so host and level start over for each test. spawn places entities, elephant
 * adds a target from the other mod, and put and block set and read blocks. playing renders an
 * entity and returns its current animation name. Most tests tick a set number of times and check
 * health, effects, persistent-data timers, animation names, block states or removal at exact tick
 * counts.
 */
package com.dorrenia.spirit.manipulation.entity;

import static com.dorrenia.spirit.manipulation.init.CursedSpiritManipulationModEntities.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;


import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import com.dorrenia.spirit.manipulation.network.SummonGUIButtonMessage;
import software.bernie.geckolib.animatable.GeoEntity;
import standin.Host;

class CurseEntitiesTest {
	final Host host = Host.start();
	final ServerLevel level = host.level();

	<T extends Entity> T spawn(EntityType<T> type, int x, int y, int z) {
		// Spawns the type at the given block as MOB_SUMMONED and returns the entity typed as T.
		return type.m_262496_(level, new BlockPos(x, y, z), MobSpawnType.MOB_SUMMONED);
	}

	LivingEntity elephant(int x, int y, int z) {
		// The elephant curse type is looked up by name in the registry. The cast assumes that type
		// makes a LivingEntity.
		return (LivingEntity) spawn(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("cursedfate", "elephant_curse")), x, y, z);
	}

	static String playing(Entity e) {
		// Rendering comes first so the animation manager for this entity's id exists and is
		// current. Only the first animation name is returned.
		Minecraft.m_91087_().renderEntity(e);
		return ((GeoEntity) e).getAnimatableInstanceCache().getManagerForId(e.m_19879_()).currentAnimationNames().values().iterator().next();
	}

	Block block(int x, int y, int z) {
		return level.m_8055_(new BlockPos(x, y, z)).m_60734_();
	}

	void put(Block b, int x, int y, int z) {
		level.m_46597_(new BlockPos(x, y, z), b.m_49966_());
	}

	@Test
	void aHookwormAttacksItsTargetOnItsOwn() {
		HookwormEntity worm = spawn(HOOKWORM.get(), 10, 0, 10);
		LivingEntity prey = elephant(11, 0, 10);
		// The target is set by hand here, unlike the next test.
		worm.m_6710_(prey);
		assertEquals("idle", playing(worm));
		// Waits at most 600 ticks for AttackingCD to go above zero, then 20 more ticks so the hit
		// lands and the animation changes from "idle".
		for (int i = 0; i < 600 && worm.getPersistentData().m_128459_("AttackingCD") <= 0; i++)
			host.tick(1);
		host.tick(20);
		assertTrue(prey.m_21223_() < prey.m_21233_());
		assertFalse(playing(worm).equals("idle"));
	}

	// No target is set by hand: the zombie's hit makes it the worm's target, and the worm walks to it.
	@Test
	void aSummonedHookwormHurtByAZombieClosesInAndBites() {
		host.run("/cursedfate AddCurses WormCurse 1 Dev");
		// Button action 6 summons the stored WormCurse as the summon menu would.
		SummonGUIButtonMessage.handleButtonAction(host.player(), 6, 0, 0, 0);
		// Takes the first hookworm within 50 blocks of the origin, which is the one just summoned.
		HookwormEntity worm = (HookwormEntity) level.m_6443_(HookwormEntity.class, new AABB(-50, -50, -50, 50, 50, 50), e -> true).get(0);
		BlockPos at = worm.m_20183_();
		Mob zombie = (Mob) spawn(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("zombie")), at.m_123341_() + 6, at.m_123342_(), at.m_123343_());
		// Tough enough to outlast the worm's melee hits until a bite starts.
		zombie.m_21051_(Attributes.f_22276_).m_22100_(1000);
		zombie.m_21153_(1000);
		host.tick(20);
		zombie.m_7327_(worm);
		// Waits at most 2000 ticks until either bite timer is above zero.
		for (int i = 0; i < 2000 && worm.getPersistentData().m_128459_("NormalBite") + worm.getPersistentData().m_128459_("HoldBite") <= 0; i++)
			host.tick(1);
		assertSame(zombie, worm.m_5448_());
		assertTrue(worm.m_20270_(zombie) < 2);
		assertTrue(worm.getPersistentData().m_128459_("NormalBite") + worm.getPersistentData().m_128459_("HoldBite") > 0);
	}

	@Test
	void theHoldBiteHoldsHurtsAndLetsGoOnItsTimerSparingTheSummonersSide() {
		HookwormEntity worm = spawn(HOOKWORM.get(), 10, 0, 10);
		LivingEntity prey = elephant(11, 0, 10), ally = elephant(10, 0, 11);
		// The worm and the ally share the SummonerUUID value "x", so the ally counts as the worm's
		// side and must stay at full health.
		worm.getPersistentData().m_128359_("SummonerUUID", "x");
		ally.getPersistentData().m_128359_("SummonerUUID", "x");
		prey.m_21051_(Attributes.f_22278_).m_22100_(0.5);
		worm.getPersistentData().m_128347_("HoldBite", 80);
		host.tick(10);
		// Ten ticks into an 80-tick HoldBite, the prey's attribute reads 1 instead of the 0.5 set
		// above, and it has been hurt and given the effect.
		assertEquals(1, prey.m_21133_(Attributes.f_22278_));
		assertTrue(prey.m_21223_() < prey.m_21233_() && prey.m_21023_(MobEffects.f_19597_));
		host.tick(9);
		assertEquals("AmbushBiteHold", playing(worm));
		host.tick(61);
		// At 10 + 9 + 61 = 80 ticks, the hold ends. The animation switches to retreat and the
		// prey's attribute returns to 0.5.
		assertEquals("AmbushBiteRetreat", playing(worm));
		assertEquals(0.5, prey.m_21133_(Attributes.f_22278_));
		assertEquals(ally.m_21233_(), ally.m_21223_());
	}

	@Test
	void theLowAttackHitsFartherOnItsTimerAndRetreats() {
		HookwormEntity worm = spawn(HOOKWORM.get(), 10, 0, 10);
		// The prey stands three blocks away on x.
		LivingEntity prey = elephant(13, 0, 10);
		worm.getPersistentData().m_128347_("LowAttack", 200);
		host.tick(12);
		assertTrue(prey.m_21223_() < prey.m_21233_());
		// At 12 + 188 = 200 ticks, which is the LowAttack value, the worm plays LowRetreat.
		host.tick(188);
		assertEquals("LowRetreat", playing(worm));
	}

	@Test
	void ganeshaWithATargetLiftsOrPushesWhatIsNear() {
		LivingEntity foe = elephant(22, 0, 20);
		spawn(GANESHA.get(), 20, 0, 20).m_6710_(foe);
		// Levitation, or a push far faster than the knock-back of Ganesha's own melee hits.
		for (int i = 0; i < 600 && !foe.m_21023_(MobEffects.f_19620_) && Math.abs(foe.m_20184_().f_82479_) + Math.abs(foe.m_20184_().f_82481_) < 1; i++)
			host.tick(1);
		assertTrue(foe.m_21023_(MobEffects.f_19620_) || Math.abs(foe.m_20184_().f_82479_) + Math.abs(foe.m_20184_().f_82481_) >= 1);
	}

	@Test
	void ganeshaClearsBlocksAroundItOnlyWithWorldDestruction() {
		spawn(GANESHA.get(), 20, 0, 20);
		put(Blocks.f_50069_, 21, 1, 21);
		put(Blocks.f_50752_, 19, 0, 20);
		put(Blocks.f_49990_, 21, -1, 20);
		// The world flag is off for the first tick, so the block above stays.
		host.tick(1);
		assertSame(Blocks.f_50069_, block(21, 1, 21));
		host.run("/cursedfate CSM WorldDestruction true");
		host.tick(1);
		// With the flag on, the placed blocks at (21, 1, 21) and (21, -1, 20) are cleared. The
		// block at (19, 0, 20) stays, and (21, -1, 21) still holds f_50069_.
		assertSame(Blocks.f_50016_, block(21, 1, 21));
		assertSame(Blocks.f_50016_, block(21, -1, 20));
		assertSame(Blocks.f_50752_, block(19, 0, 20));
		assertSame(Blocks.f_50069_, block(21, -1, 21));
	}

	@Test
	void theSmallpoxDeityOpensItsDomainOnceAtHalfHealthOrWhenForced() {
		SmallpoxDeityEntity deity = spawn(SMALLPOX_DEITY.get(), 20, 0, 20);
		SmallpoxDeityEntity forced = spawn(SMALLPOX_DEITY.get(), 30, 0, 20);
		forced.getPersistentData().m_128379_("ForceAwkeningDomain", true);
		// The forced deity opens its domain within 2 ticks. The other deity does not, until the
		// value set on the next line.
		host.tick(2);
		assertFalse(deity.getPersistentData().m_128471_("DomainActive"));
		assertTrue(forced.getPersistentData().m_128471_("DomainActive"));
		deity.m_21153_(20);
		host.tick(1);
		assertTrue(deity.getPersistentData().m_128471_("DomainActive"));
		assertTrue(deity.getPersistentData().m_128461_("CustomDomainExpansion").contains("roslon_domain"));
		assertEquals("domain_expansion1", playing(deity));
		// Clearing the tag by hand leaves it false on the next tick, so the domain does not reopen
		// for the same deity.
		deity.getPersistentData().m_128379_("DomainActive", false);
		host.tick(1);
		assertFalse(deity.getPersistentData().m_128471_("DomainActive"));
	}

	@Test
	void aCoffinPullsSlowsWithersAndKillsWhatItCaughtThenLeaves() {
		// The second coffin has no one to catch, because its elephant is removed after the first
		// tick.
		CoffinEntity coffin = spawn(COFFIN.get(), 30, 0, 30), emptied = spawn(COFFIN.get(), 30, 0, 50);
		LivingEntity caught = elephant(31, 0, 30), lost = elephant(31, 0, 50);
		host.tick(1);
		lost.m_146870_();
		// After one tick, the caught elephant stands exactly at the coffin's position and carries
		// the effect.
		assertEquals(coffin.m_20182_(), caught.m_20182_());
		assertTrue(caught.m_21023_(MobEffects.f_19597_));
		host.tick(29);
		assertTrue(caught.m_21023_(MobEffects.f_19615_));
		// By tick 30 the other effect is on, and exactly one rock is within 12 blocks of the
		// coffin.
		assertEquals(1, level.m_6443_(RockEntity.class, new AABB(coffin.m_20183_()).m_82400_(12), x -> true).size());
		host.tick(30);
		assertFalse(caught.m_6084_());
		host.tick(9);
		assertFalse(coffin.m_213877_());
		host.tick(1);
		// The caught elephant is gone by tick 60. Both coffins stay through tick 69 and are
		// removed at tick 70, even the one that lost its catch.
		assertTrue(coffin.m_213877_());
		assertTrue(emptied.m_213877_());
	}

	@Test
	void onlyItsSummonerMountsTheRainbowDragon() {
		ServerPlayer dev = host.player(), other = host.server().addPlayer("Other");
		RainbowDragonEntity dragon = spawn(RAINBOW_DRAGON.get(), 0, 0, 10);
		dragon.getPersistentData().m_128359_("SummonerUUID", dev.m_20149_());
		// Both ways the other player tries to mount are checked, and neither leaves it riding.
		other.m_20329_(dragon);
		other.m_36157_(dragon, InteractionHand.MAIN_HAND);
		assertNull(other.m_20202_());
		dev.m_36157_(dragon, InteractionHand.MAIN_HAND);
		assertSame(dragon, dev.m_20202_());
	}

	@Test
	void theRiddenDragonFliesWhereItsRiderLooksAndItsDashHurtsAndBreaks() {
		ServerPlayer dev = host.player();
		RainbowDragonEntity dragon = spawn(RAINBOW_DRAGON.get(), 0, 0, 10);
		dragon.getPersistentData().m_128359_("SummonerUUID", dev.m_20149_());
		dev.m_36157_(dragon, InteractionHand.MAIN_HAND);
		dev.m_146922_(-90);
		dev.f_20902_ = 1;
		host.tick(2);
		// With the rider settings above, two ticks move the dragon from x 0 to x 3.5 and leave y
		// at 0.
		assertEquals(3.5, dragon.m_20185_(), 1e-6);
		assertEquals(0, dragon.m_20186_(), 1e-6);
		host.run("/cursedfate CSM WorldDestruction true");
		LivingEntity foe = elephant(6, 0, 10);
		put(Blocks.f_50069_, 8, 2, 10);
		// The B key press and release on the client start the dash. Within 4 ticks it must hurt
		// the elephant and, with the world flag on, break the block at (8, 2, 10).
		Minecraft.m_91087_().pressKey(GLFW.GLFW_KEY_B);
		Minecraft.m_91087_().releaseKey(GLFW.GLFW_KEY_B);
		host.tick(4);
		assertTrue(foe.m_21223_() < foe.m_21233_());
		assertSame(Blocks.f_50016_, block(8, 2, 10));
	}

	@Test
	void uzumakiStartsUpAndTheBeamAndAbsorbEffectLeaveAfterTheirDelays() {
		host.run("/summon cursed_spirit_manipulation:uzumaki_entity 40 0 40");
		// The entity is made by command, so it is found again in a one-block box at its spawn
		// point.
		UzumakiEntityEntity uzumaki = level.m_6443_(UzumakiEntityEntity.class, new AABB(40, 0, 40, 41, 1, 41), x -> true).get(0);
		assertEquals("start_up", playing(uzumaki));
		Entity beam = spawn(UZUMAKI_BEAM_ENTITY.get(), 40, 0, 45), vfx = spawn(MAXIMUM_ABSORB_VFX.get(), 40, 0, 50);
		host.tick(19);
		assertFalse(vfx.m_213877_());
		host.tick(1);
		// The absorb effect leaves at tick 20. The beam leaves 5 ticks later, at tick 25.
		assertTrue(vfx.m_213877_());
		host.tick(4);
		assertFalse(beam.m_213877_());
		host.tick(1);
		assertTrue(beam.m_213877_());
	}

	@Test
	void everyTypeHasItsRendererAndItDraws() {
		int n = 0;
		for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
			// Only types in this mod's namespace are counted, and there must be exactly 9.
			if (!EntityType.m_20613_(type).m_135827_().equals("cursed_spirit_manipulation"))
				continue;
			n++;
			// Each type is spawned, rendered, and its first texture must exist as a resource.
			ResourceLocation texture = Minecraft.m_91087_().renderEntity(spawn(type, 60, 0, 60)).textures().get(0);
			assertTrue(Minecraft.hasResource(texture), texture.toString());
		}
		assertEquals(9, n);
	}
}
