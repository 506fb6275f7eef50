/*
 * Covers the player and entity event handlers. Curses joining the level must get a Curse flag and
 * a Grade, and three of them a set armour value. The mod's cooldowns must run down only while its
 * technique is active. Grades must be rebuilt from curse counters on death and written to
 * persistent data on respawn. Each test starts its own host and drives it with commands and ticks.
 */
package com.dorrenia.spirit.manipulation.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;
import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables.PlayerVariables;

import cursedfate.network.CursedfateModVariables;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

import standin.Host;

class CursePlayerEventsTest {
	/**
	 * Names of PlayerVariables fields set and read by reflection. The last one, a domain timer, is
	 * expected to run down like the cooldowns.
	 */
	static final String[] COOLDOWNS = { "MouthCurseSummonCD", "ElephantCurseSummonCD", "RugbyCurseSummonCD", "RainbowDragonSummonCD", "GaneshaSummonCD",
			"SmallpoxDeitySummonCD", "WormCurseSummonCD", "ElephantCurseForceCD", "SmallpoxCurseForceCD", "MaxAssimElephantAbilityCD",
			"FlowAssimElephantAbilityCD", "MaxSmallpoxDomainTimer" };

	static PlayerVariables vars(Entity e) {
		return e.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElseThrow(IllegalStateException::new);
	}

	/**
	 * Takes the last entity in the level's list as the one the command summoned, so nothing else
	 * may be added between the command and the lookup.
	 */
	static Entity summon(Host host, String id) {
		host.run("/summon " + id);
		List<Entity> all = host.level().standinEntities();
		return all.get(all.size() - 1);
	}

	@Test
	void joiningCursesAreTaggedWithTheirGradeAndTheHostsGetTheirArmour() {
		Host host = Host.start();
		String[][] curses = { { "cursedfate:mouth_curse", "Third", "5" }, { "cursedfate:rugby_curse", "Second", "20" },
				{ "cursedfate:elephant_curse", "First", "15" }, { "cursed_spirit_manipulation:ganesha", "Special" },
				{ "cursed_spirit_manipulation:rainbow_dragon", "Special" }, { "cursed_spirit_manipulation:smallpox_deity", "Special" },
				{ "cursed_spirit_manipulation:hookworm", "First" } };
		for (String[] c : curses) {
			Entity e = summon(host, c[0]);
			CompoundTag data = e.getPersistentData();
			assertEquals(true, data.m_128471_("Curse"), c[0]);
			assertEquals(c[1], data.m_128461_("Grade"), c[0]);
			// Only the three curses from the host mod carry an expected armour value, 5, 20 and
			// 15. The others are checked for their tags alone.
			if (c.length > 2)
				assertEquals(Double.parseDouble(c[2]), ((LivingEntity) e).m_21051_(Attributes.f_22284_).m_22115_(), c[0]);
		}
		// An entity that is not a curse gets no Curse key at all.
		assertFalse(summon(host, "cursed_spirit_manipulation:rock").getPersistentData().m_128441_("Curse"));
	}

	@Test
	void cooldownsRunDownOnePerTickOnlyUnderTheModsTechnique() throws Exception {
		Host host = Host.start();
		PlayerVariables v = vars(host.player());
		host.run("/cursedfate SetTechnique CursedSpiritManipulation @s");
		// Each value starts at 3. Two ticks bring it to 1 and two more to 0, not below, so the
		// countdown stops at zero.
		for (String cd : COOLDOWNS)
			PlayerVariables.class.getField(cd).setDouble(v, 3);
		host.tick(2);
		for (String cd : COOLDOWNS)
			assertEquals(1, PlayerVariables.class.getField(cd).getDouble(v), cd);
		host.tick(2);
		for (String cd : COOLDOWNS)
			assertEquals(0, PlayerVariables.class.getField(cd).getDouble(v), cd);

		// With the host Technique switched to another one, both a cooldown and the domain timer
		// must stay at 3.
		host.player().getCapability(CursedfateModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElseThrow(IllegalStateException::new).Technique = "Limitless";
		v.GaneshaSummonCD = 3;
		v.MaxSmallpoxDomainTimer = 3;
		host.tick(2);
		assertEquals(3, v.GaneshaSummonCD);
		assertEquals(3, v.MaxSmallpoxDomainTimer);
	}

	@Test
	void gradesAreRebuiltFromTheCountersOnDeathAndStoredAgainOnRespawn() {
		Host host = Host.start();
		// Three mouth curses give Third 3, and two smallpox deities plus one rainbow dragon give
		// Special 3. Second has no counted curse, so it keeps the 7 set below through death.
		host.run("/cursedfate AddCurses MouthCurse 3 Dev");
		host.run("/cursedfate AddCurses SmallpoxDeity 2 Dev");
		host.run("/cursedfate AddCurses RainbowDragon 1 Dev");
		ServerPlayer p = host.player();
		vars(p).ThirdGrade = 0;
		vars(p).SpecialGrade = 0;
		vars(p).SecondGrade = 7;
		p.m_6074_();
		assertEquals(3, vars(p).ThirdGrade);
		assertEquals(3, vars(p).SpecialGrade);
		assertEquals(7, vars(p).SecondGrade);

		// The respawned player's persistent tags mirror the grade values, and First, which was
		// never counted, reads 0.
		CompoundTag data = host.server().respawn(p, true).getPersistentData();
		assertEquals(3, data.m_128459_("Third"));
		assertEquals(3, data.m_128459_("Special"));
		assertEquals(7, data.m_128459_("Second"));
		assertEquals(0, data.m_128459_("First"));
	}
}
