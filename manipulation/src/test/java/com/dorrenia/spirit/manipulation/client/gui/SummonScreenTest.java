/*
 * Checks the Summon screen opened the same way an ability opens it. open sets the technique,
 * stores two Mouth Curses and opens a SummonGUIMenu at the player's block, then returns the
 * screen. Pressing a slot must summon one Mouth Curse, tagged with the player's UUID, beside the
 * player, lower the drawn total and grey that slot. The slot stays greyed for 100 ticks, and
 * during that time a press does nothing.
 */
package com.dorrenia.spirit.manipulation.client.gui;

import static org.junit.jupiter.api.Assertions.*;
import com.dorrenia.spirit.manipulation.world.inventory.SummonGUIMenu;
import io.netty.buffer.Unpooled;
import java.util.List;
import java.util.stream.StreamSupport;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkHooks;
import org.junit.jupiter.api.Test;
import cursedfate.entity.MouthCurseEntity;
import standin.Host;

class SummonScreenTest {
	// The Summon screen as a host ability opens it; stores two Mouth Curses first.
	static SummonGUIScreen open(Host host) {
		host.run("/cursedfate SetTechnique CursedSpiritManipulation Dev");
		host.run("/cursedfate AddCurses MouthCurse 2 Dev");
		// The menu's extra data carries the player's block position, the same position the screen
		// opens at.
		BlockPos pos = host.player().m_20183_();
		NetworkHooks.openScreen(host.player(), new MenuProvider() {
			public Component m_5446_() {
				return Component.m_237113_("SummonGUI");
			}

			public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) {
				return new SummonGUIMenu(id, inv, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
			}
		}, pos);
		// The cast assumes openScreen has left the Summon screen open on the client.
		return (SummonGUIScreen) Minecraft.m_91087_().f_91080_;
	}

	static void press(SummonGUIScreen s, AbstractWidget b) {
		// The click lands one pixel inside the button's top-left corner.
		s.click(b.m_252754_() + 1, b.m_252907_() + 1);
	}

	static long greyed(GuiGraphics g) {
		return g.textures().stream().filter(t -> t.getPath().endsWith("cdlayer26.png")).count();
	}

	static List<Entity> all(Host host) {
		// This includes the player, so a world with one summoned curse holds 2 entities.
		return StreamSupport.stream(host.level().m_8583_().spliterator(), false).toList();
	}

	static List<Entity> mouths(Host host) {
		return all(host).stream().filter(e -> e instanceof MouthCurseEntity).toList();
	}

	@Test
	void pressingASlotSummonsItsCurseBesideThePlayerAndStartsItsCooldown() {
		Host host = Host.start();
		SummonGUIScreen s = open(host);
		GuiGraphics g = Minecraft.m_91087_().renderScreen();
		// Both strings keep their section-sign formatting codes, and the total is printed as a
		// double: "2.0".
		assertTrue(g.strings().contains("\u00A7lCursed Spirits"));
		assertTrue(g.strings().contains("\u00A7tTotal Curses: 2.0"));
		// Six layers are greyed before anything is summoned.
		assertEquals(6, greyed(g));

		press(s, s.imagebutton_holder);
		Entity curse = mouths(host).get(0);
		// The curse's SummonerUUID tag holds the player's UUID as a string.
		assertEquals(host.player().m_20149_(), curse.getPersistentData().m_128461_("SummonerUUID"));
		assertTrue(curse.m_20270_(host.player()) <= 3);
		g = Minecraft.m_91087_().renderScreen();
		assertTrue(g.strings().contains("\u00A7tTotal Curses: 1.0"));
		// After the press, the total drops to 1.0, the screen draws "05", and one more layer is
		// greyed (7).
		assertTrue(g.strings().contains("05"));
		assertEquals(7, greyed(g));
	}

	@Test
	void aGreyedSlotSummonsNothing() {
		Host host = Host.start();
		SummonGUIScreen s = open(host);
		// Pressing holder3 and then a second press on the same slot, made during its cooldown,
		// both summon nothing. Only the player and one Mouth Curse exist afterwards.
		press(s, s.imagebutton_holder3);
		press(s, s.imagebutton_holder);
		press(s, s.imagebutton_holder);
		assertEquals(2, all(host).size());
		assertEquals(1, mouths(host).size());
	}

	@Test
	void theSlotIsFreeAgainWhenItsCooldownEnds() {
		Host host = Host.start();
		SummonGUIScreen s = open(host);
		press(s, s.imagebutton_holder);
		host.tick(99);
		// The cooldown lasts 100 ticks. At tick 99 the slot is still greyed, and at tick 100 it
		// frees and the count falls back to 6.
		assertEquals(7, greyed(Minecraft.m_91087_().renderScreen()));
		host.tick(1);
		assertEquals(6, greyed(Minecraft.m_91087_().renderScreen()));
		press(s, s.imagebutton_holder);
		assertEquals(2, mouths(host).size());
	}
}
