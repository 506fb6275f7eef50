/*
 * Drives the Force and Assimilation screens through the real open-and-click path and checks what
 * each button does. Host sets the technique, gives 2000 cursed energy and adds two of each named
 * curse. press opens the chosen menu's screen through NetworkHooks and clicks a widget. The energy
 * the command prints, the mod's player variables and entity tags are then checked, along with what
 * the screen draws. drawn opens the screen without a click and turns its text and greyed layers
 * into a list of strings, so the expected lists read in draw order.
 */
package com.dorrenia.spirit.manipulation.client.gui;

import static org.junit.jupiter.api.Assertions.*;
import com.dorrenia.spirit.manipulation.entity.CoffinEntity;
import com.dorrenia.spirit.manipulation.entity.RockEntity;
import com.dorrenia.spirit.manipulation.entity.SmallpoxDeityEntity;
import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;
import com.dorrenia.spirit.manipulation.network.SummonGUIButtonMessage;
import com.dorrenia.spirit.manipulation.world.inventory.AssimilationGUIMenu;
import com.dorrenia.spirit.manipulation.world.inventory.ForceGUIMenu;
import cursedfate.entity.RugbyCurseEntity;
import cursedfate.network.CursedfateModVariables;
import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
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
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.network.NetworkHooks;
import org.junit.jupiter.api.Test;
import standin.Host;

class ForceAndAssimilationScreenTest {
	static Host host(String... curses) {
		Host host = Host.start();
		// All three commands target the host's player by name ("Dev") or by @s. Each curse name is
		// stored with a count of 2.
		host.run("/cursedfate SetTechnique CursedSpiritManipulation Dev");
		host.run("/cursedfate Addon AddCursedEnergy @s 2000");
		for (String c : curses)
			host.run("/cursedfate AddCurses " + c + " 2 Dev");
		return host;
	}

	static CursedSpiritManipulationModVariables.PlayerVariables vars(Host host) {
		return host.player().getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY).orElseThrow(AssertionError::new);
	}

	// Opens the menu's screen as the host's ability does, then presses the chosen button (if any).
	@SuppressWarnings("unchecked")
	static <S> void press(Host host, IContainerFactory<?> menu, Function<S, AbstractWidget> button) {
		BlockPos pos = host.player().m_20183_();
		NetworkHooks.openScreen(host.player(), new MenuProvider() {
			public Component m_5446_() {
				return Component.m_237113_("");
			}

			public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) {
				// The menu's extra data carries the player's block position, the same BlockPos the
				// screen is opened at.
				return menu.create(id, inv, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
			}
		}, pos);
		if (button != null) {
			// The open screen is cast to the type the caller's lambda expects. If some other
			// screen is open, the cast fails inside button.apply with a ClassCastException.
			AbstractWidget b = button.apply((S) Minecraft.m_91087_().f_91080_);
			// The click lands one pixel inside the widget's top-left corner, so it hits that
			// widget and no neighbour.
			Minecraft.m_91087_().f_91080_.click(b.m_252754_() + 1, b.m_252907_() + 1);
		}
	}

	static void force(Host host, Function<ForceGUIScreen, AbstractWidget> button) {
		press(host, ForceGUIMenu::new, button);
	}

	static void assim(Host host, Function<AssimilationGUIScreen, AbstractWidget> button) {
		press(host, AssimilationGUIMenu::new, button);
	}

	// What the opened screen draws: its strings after the title, then "grey" for each cooldown layer.
	static List<String> drawn(Host host, IContainerFactory<?> menu) {
		press(host, menu, null);
		GuiGraphics g = Minecraft.m_91087_().renderScreen();
		// Index 0 is the title and is dropped. The end index comes from g.texts, while the list
		// itself comes from strings().
		List<String> out = new ArrayList<>(g.strings().subList(1, g.texts.size()));
		// One "grey" is added for each cooldown-layer texture drawn, after all the strings, so the
		// count of greyed slots is what the list checks.
		g.textures().stream().filter(t -> t.getPath().endsWith("cdlayer26.png")).forEach(t -> out.add("grey"));
		return out;
	}

	static String energy(Host host) {
		// The key is spelt "CursedEnegry" as the command reads it. The result is the printed
		// value, for example "2000.0".
		return host.run("/cursedfate Datapack ReturnAndPrint @s CursedEnegry");
	}

	static List<Entity> all(Host host, Class<?> type) {
		// This walks every entity in the level and keeps those of the given class, in iteration
		// order. Callers take get(0) as the first such entity.
		return StreamSupport.stream(host.level().m_8583_().spliterator(), false).filter(type::isInstance).toList();
	}

	@Test
	void forceAwakeningOpensTheDeitysDomainAndStartsTheLightningTimer() {
		Host host = host("SmallpoxDeity", "ElephantCurse");
		SummonGUIButtonMessage.handleButtonAction(host.player(), 5, 0, 0, 0);
		SummonGUIButtonMessage.handleButtonAction(host.player(), 2, 0, 0, 0);
		vars(host).MaxBoarder = true;
		vars(host).syncPlayerVariables(host.player());
		// Before any button is pressed, the Force screen draws two empty strings and no greyed
		// layer.
		assertEquals(List.of("", ""), drawn(host, ForceGUIMenu::new));

		force(host, s -> s.imagebutton_holder);
		// After the first Force button, no screen is open, and one tick later the deity's
		// DomainActive tag is set.
		assertNull(Minecraft.m_91087_().f_91080_);
		host.tick(1);
		assertTrue(all(host, SmallpoxDeityEntity.class).get(0).getPersistentData().m_128471_("DomainActive"));
		// The first Force button took 500 energy: 2000 went to 1500. The second took 250 more:
		// 1500 went to 1250.
		assertEquals("1500.0", energy(host));

		force(host, s -> s.imagebutton_holder1);
		assertEquals(200, vars(host).LightiningTimer);
		assertEquals("1250.0", energy(host));
		// Once both Force buttons have been used, the screen shows two values and two greyed
		// layers.
		assertEquals(List.of("40", "100", "grey", "grey"), drawn(host, ForceGUIMenu::new));
	}

	@Test
	void withoutTheCurseEachButtonRefusesWithItsMessage() {
		Host host = host();
		force(host, s -> s.imagebutton_holder);
		force(host, s -> s.imagebutton_holder1);
		assim(host, s -> s.imagebutton_holder);
		assim(host, s -> s.imagebutton_holder2);
		// Each refusal sends its own message, in the order the buttons were pressed, and none of
		// them spends energy.
		assertEquals(List.of("You must summon Smallpox Deity first", "You must Summon Elephant Curse first", "You must Consume Elephant Curse First",
				"You must consume Smallpox deity first"), host.messages());
		assertEquals("2000.0", energy(host));
	}

	@Test
	void assimilationStartsTheFlowTimerAndTheFlowDomainAndItsCooldownEnds() {
		Host host = host("SmallpoxDeity", "ElephantCurse");
		assim(host, s -> s.imagebutton_holder);
		assertEquals(100, vars(host).BaseOffBrandTimer);
		assim(host, s -> s.imagebutton_holder2);
		assertEquals(300, vars(host).FlowSmallpoxTimer);
		// The two Assimilation presses together took 1200 energy, from 2000 down to 800.
		assertEquals("800.0", energy(host));
		assertEquals(List.of("70", "", "10", "", "grey", "grey"), drawn(host, AssimilationGUIMenu::new));

		host.tick(200);
		// After 200 ticks, the first button's layer is no longer greyed. The next press of it
		// brings energy from 800 to 600, a cost of 200.
		assertEquals(List.of("60", "", "", "", "grey"), drawn(host, AssimilationGUIMenu::new));
		assim(host, s -> s.imagebutton_holder);
		assertEquals("600.0", energy(host));
	}

	@Test
	void withMaximumOutputAssimilationStartsTheMaximumTimerAndTheFullDomain() {
		Host host = host("SmallpoxDeity", "ElephantCurse");
		// This sets MaximumOutput in the other mod's player variables, which moves both buttons
		// onto their maximum paths.
		host.player().getCapability(CursedfateModVariables.PLAYER_VARIABLES_CAPABILITY).orElseThrow(AssertionError::new).MaximumOutput = true;
		assim(host, s -> s.imagebutton_holder);
		assertEquals(100, vars(host).MaximumOffBrandTimer);
		assim(host, s -> s.imagebutton_holder2);
		assertEquals(1100, vars(host).MaxSmallpoxTimer);
		assertTrue(host.player().getPersistentData().m_128461_("CustomDomainExpansion").contains("roslon_domain"));
		// On the maximum path the two presses took 400 energy in total, from 2000 to 1600.
		assertEquals("1600.0", energy(host));
	}

	@Test
	void theFlowDomainsCoffinsCloseOnTheStrongestTargetsAndAreClearedWhenItEnds() {
		// Only the Smallpox Deity curse is added, so the flow button has what it needs. No
		// Elephant Curse is stored.
		Host host = host("SmallpoxDeity");
		host.run("/summon cursedfate:mouth_curse 3 0 0");
		host.run("/summon cursedfate:rugby_curse -3 0 0");
		assim(host, s -> s.imagebutton_holder2);
		host.tick(1);
		List<Entity> coffins = all(host, CoffinEntity.class);
		assertEquals(1, coffins.size());
		// The single coffin sits exactly at the Rugby Curse's position. The Mouth Curse on the
		// other side gets none.
		assertEquals(all(host, RugbyCurseEntity.class).get(0).m_20182_(), coffins.get(0).m_20182_());

		// After 1 + 299 = 300 ticks, which matches the 300 FlowSmallpoxTimer the previous test
		// saw, rocks are present and the domain tag is still true.
		host.tick(299);
		assertFalse(all(host, RockEntity.class).isEmpty());
		assertTrue(host.player().getPersistentData().m_128471_("OffBrandDomainActive"));
		// One more tick ends the domain. It clears the tag, every coffin and every rock in that
		// same tick.
		host.tick(1);
		assertTrue(all(host, CoffinEntity.class).isEmpty());
		assertFalse(host.player().getPersistentData().m_128471_("OffBrandDomainActive"));
		assertTrue(all(host, RockEntity.class).isEmpty());
		// Cleared once: a coffin placed there afterwards stays.
		host.run("/summon cursed_spirit_manipulation:coffin 1 0 0");
		host.tick(1);
		assertEquals(1, all(host, CoffinEntity.class).size());
	}
}
