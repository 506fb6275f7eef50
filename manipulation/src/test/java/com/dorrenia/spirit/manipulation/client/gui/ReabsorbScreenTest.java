package com.dorrenia.spirit.manipulation.client.gui;

import static org.junit.jupiter.api.Assertions.*;
import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;
import com.dorrenia.spirit.manipulation.network.SummonGUIButtonMessage;
import com.dorrenia.spirit.manipulation.procedures.ReabsorbOneCurseAndGUIProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import org.junit.jupiter.api.Test;
import standin.Host;

/**
 * Checks Override, the reabsorbing ability, on a player who has one Mouth Curse and one Rugby
 * Curse summoned. With a curse in view, Override takes it back and pays for it; with too little
 * energy it does nothing. With no curse in view, it opens the reabsorbing menu instead. The tests
 * then press that menu's buttons, counting owned curses by their SummonerUUID tag, reading energy,
 * counting greyed layers, and checking the grade fields and persistent counters.
 */
class ReabsorbScreenTest {
	// A player with a summoned Mouth Curse and Rugby Curse (both two blocks ahead) and the given cursed energy.
	static ServerPlayer summoned(Host host, int energy) {
		host.run("/cursedfate SetTechnique CursedSpiritManipulation Dev");
		host.run("/cursedfate AddCurses MouthCurse 1 Dev");
		host.run("/cursedfate AddCurses RugbyCurse 1 Dev");
		host.run("/cursedfate Addon AddCursedEnergy @s " + energy);
		ServerPlayer p = host.player();
		// Button actions 0 and 1 are sent as the summon menu would send them, one for each stored
		// curse.
		SummonGUIButtonMessage.handleButtonAction(p, 0, 0, 0, 0);
		SummonGUIButtonMessage.handleButtonAction(p, 1, 0, 0, 0);
		return p;
	}

	static void override(ServerPlayer p) {
		// Runs the ability procedure at the player's own position, as a key press would.
		ReabsorbOneCurseAndGUIProcedure.execute(p.m_9236_(), p.m_20185_(), p.m_20186_(), p.m_20189_(), p);
	}

	static long curses(Host host) {
		long n = 0;
		for (Entity e : host.level().m_8583_())
			n += e.getPersistentData().m_128441_("SummonerUUID") ? 1 : 0;
		return n;
	}

	static long greyed() {
		// Renders whatever screen is open and counts its cooldown-layer textures.
		return Minecraft.m_91087_().renderScreen().textures().stream().filter(t -> t.getPath().endsWith("cdlayer26.png")).count();
	}

	static String energy(Host host) {
		return host.run("/cursedfate Datapack ReturnAndPrint @s CursedEnegry");
	}

	@Test
	void overrideTakesBackTheOwnedCurseInViewAndPaysForIt() {
		Host host = Host.start();
		ServerPlayer p = summoned(host, 10);
		override(p);
		// With only 10 energy, Override changes nothing: both curses stay and no menu opens.
		assertEquals(2, curses(host));
		assertNull(Minecraft.m_91087_().f_91080_);

		host.run("/cursedfate Addon AddCursedEnergy @s 40");
		override(p);
		assertEquals(1, curses(host));
		// The added 40 brings energy to 50, and taking back the Mouth Curse spends all of it. The
		// ammo then returns to 1 and its summoned count to 0.
		assertEquals("0.0", energy(host));
		CursedSpiritManipulationModVariables.PlayerVariables v = p.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY).orElseThrow(AssertionError::new);
		assertEquals(1, v.MouthCurseAmmo);
		assertEquals(0, v.MouthCurseSummoned);
		assertNull(Minecraft.m_91087_().f_91080_);
	}

	// ThirdGrade, SecondGrade and the persistent "Mouth Curse", "Third", "Rugby Curse", "Second" counters.
	static String grades(ServerPlayer p) {
		CursedSpiritManipulationModVariables.PlayerVariables v = p.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY).orElseThrow(AssertionError::new);
		String counters = "";
		// Each counter is read as a double, so the returned string looks like "1.0 1.0 1.0 1.0 1.0
		// 1.0".
		for (String key : new String[] {"Mouth Curse", "Third", "Rugby Curse", "Second"})
			counters += " " + p.getPersistentData().m_128459_(key);
		return v.ThirdGrade + " " + v.SecondGrade + counters;
	}

	@Test
	void withNoCurseInViewTheMenuOpensAndItsButtonsTakeBackOneKindOrAll() {
		Host host = Host.start();
		ServerPlayer p = summoned(host, 1000);
		// Once both curses are summoned, both grade fields and all four counters read zero.
		assertEquals("0.0 0.0 0.0 0.0 0.0 0.0", grades(p));
		// Turning the player this way leaves neither curse in view, so the next Override opens the
		// menu.
		p.m_146922_(180);
		override(p);
		ReabsorbingMenuScreen s = (ReabsorbingMenuScreen) Minecraft.m_91087_().f_91080_;
		assertEquals(5, greyed());

		AbstractWidget b = s.imagebutton_holder;
		s.click(b.m_252754_() + 1, b.m_252907_() + 1);
		assertEquals(1, curses(host));
		// The per-kind button costs 50 (1000 to 950), and each use greys one more layer, going
		// from 5 to 6 to 7.
		assertEquals("950.0", energy(host));
		assertEquals(6, greyed());

		b = s.button_absaorb_all;
		s.click(b.m_252754_() + 1, b.m_252907_() + 1);
		assertEquals(0, curses(host));
		// Absorb-all takes back the remaining curse for 150 (950 to 800). It returns each grade
		// field and counter to 1.
		assertEquals("800.0", energy(host));
		assertEquals(7, greyed());
		assertEquals("1.0 1.0 1.0 1.0 1.0 1.0", grades(p));
	}
}
