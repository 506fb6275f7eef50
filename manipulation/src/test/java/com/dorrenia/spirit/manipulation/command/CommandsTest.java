/*
 * Runs the /cursedfate commands this mod handles and checks their effects on world and player
 * state. WorldDestruction toggles the MapVariables flag. AddCurses adds the given count to a
 * curse's ammo, its grade field, the total CursesCount and two persistent counters, and refuses
 * negative counts or a missing player. SetTechnique sets the technique and the six ability slot
 * names on the named player only. field reads PlayerVariables fields by name through reflection,
 * so the table can name fields as strings.
 */
package com.dorrenia.spirit.manipulation.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables.MapVariables;
import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables.PlayerVariables;
import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;

import cursedfate.network.CursedfateModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

import standin.Host;

class CommandsTest {
	static PlayerVariables vars(Entity e) {
		return e.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElseThrow(IllegalStateException::new);
	}

	static double field(Entity e, String name) throws Exception {
		// The field must be public and numeric. A wrong name throws NoSuchFieldException, which
		// fails the test.
		return PlayerVariables.class.getField(name).getDouble(vars(e));
	}

	@Test
	void worldDestructionSetsTheWorldFlag() {
		Host host = Host.start();
		host.run("/cursedfate CSM WorldDestruction true");
		assertTrue(MapVariables.get(host.level()).WorldDestruction);
		host.run("/cursedfate CSM WorldDestruction false");
		assertFalse(MapVariables.get(host.level()).WorldDestruction);
	}

	@Test
	void addCursesStoresEachCurseUnderItsAmmoGradeAndCounters() throws Exception {
		Host host = Host.start();
		ServerPlayer p = host.player();
		// Columns are: command argument, ammo field, grade field, persistent name counter,
		// persistent grade counter. Three rows share SpecialGrade and two share FirstGrade, so
		// grades are checked as increases, not absolute values.
		String[][] table = { { "MouthCurse", "MouthCurseAmmo", "ThirdGrade", "Mouth Curse", "Third" },
				{ "RugbyCurse", "RugbyCurseAmmo", "SecondGrade", "Rugby Curse", "Second" },
				{ "ElephantCurse", "ElephantCurseAmmo", "FirstGrade", "Elephant Curse", "First" },
				{ "RainbowDragon", "RainbowDragonCurseAmmo", "SpecialGrade", "Rainbow Dragon", "Special" },
				{ "SmallpoxDeity", "SmallpoxCurseAmmo", "SpecialGrade", "Smallpox Deity", "Special" },
				{ "Ganesha", "GaneshaCurseAmmo", "SpecialGrade", "Ganesha", "Special" },
				{ "WormCurse", "WormCurseAmmo", "FirstGrade", "Hookworm", "First" } };
		for (String[] row : table) {
			// Values are taken before each command so that shared grades can be compared by
			// difference.
			double grade = field(p, row[2]), count = vars(p).CursesCount, counter = p.getPersistentData().m_128459_(row[4]);
			// A successful AddCurses prints nothing.
			assertEquals("", host.run("/cursedfate AddCurses " + row[0] + " 2.5 Dev"), row[0]);
			assertEquals(2.5, field(p, row[1]), row[0]);
			assertEquals(grade + 2.5, field(p, row[2]), row[0]);
			assertEquals(count + 2.5, vars(p).CursesCount, row[0]);
			assertEquals(2.5, p.getPersistentData().m_128459_(row[3]), row[0]);
			assertEquals(counter + 2.5, p.getPersistentData().m_128459_(row[4]), row[0]);
		}
		host.tick(1);
		// Seven rows at 2.5 each give a CursesCount of 17.5, and one tick later the client's copy
		// shows the same.
		assertEquals(17.5, vars(Minecraft.m_91087_().f_91074_).CursesCount);
	}

	@Test
	void aNegativeCountOrAMissingPlayerIsRefused() {
		Host host = Host.start();
		// The count argument has a minimum of 0.0, so -1 is refused before the command body runs.
		assertTrue(host.run("/cursedfate AddCurses Ganesha -1 Dev").startsWith("Double must not be less than 0.0, found -1.0"));
		// Leaving out the player name makes the command incomplete.
		assertTrue(host.run("/cursedfate AddCurses Ganesha 1").startsWith("Unknown or incomplete command"));
		assertEquals(0, vars(host.player()).GaneshaCurseAmmo);
		assertEquals(0, vars(host.player()).CursesCount);
	}

	@Test
	void setTechniqueGivesTheNamedPlayersTheTechniqueAndNamesTheirSlots() {
		Host host = Host.start();
		ServerPlayer other = host.server().addPlayer("Other");
		host.run("/cursedfate SetTechnique CursedSpiritManipulation Other");
		CursedfateModVariables.PlayerVariables h = other.getCapability(CursedfateModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElseThrow(IllegalStateException::new);
		assertEquals("CursedSpiritManipulation", h.Technique);
		assertEquals("Absorb|Summon/Withdraw|Override|Assimilation|Maximum Output|Uzumaki",
				String.join("|", h.Ability1Name, h.Ability2Name, h.Ability3Name, h.Ability4Name, h.Ability5Name, h.Ability6Name));
		// The host's own player was not named in the command, so its Technique prints empty.
		assertEquals("", host.run("/cursedfate Datapack ReturnAndPrint @s Technique"));
	}
}
