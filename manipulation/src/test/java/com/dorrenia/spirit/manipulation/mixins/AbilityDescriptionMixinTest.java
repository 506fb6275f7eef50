/*
 * Runs the description injector by hand instead of through Mixin. describe() takes the host
 * procedure's text for a line, wraps it in a CallbackInfoReturnable and invokes the private static
 * injector by reflection. It then returns whatever the callback holds. The tests set the host
 * capability's Technique, Menu and AbilityToBind before comparing texts. One test also checks that
 * the mixin config resource names the package and the class.
 */
package com.dorrenia.spirit.manipulation.mixins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cursedfate.network.CursedfateModVariables;
import cursedfate.procedures.AbilityReturnDescrisionProcedure;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import standin.Host;

class AbilityDescriptionMixinTest {
	/** Calls the host's procedure, then the injector as Mixin calls it at that method's return. */
	static String describe(ServerPlayer player, double line) throws Exception {
		// true makes the callback cancellable, which Mixin requires before setReturnValue may be
		// used. The host procedure's own answer is the callback's starting return value.
		CallbackInfoReturnable<String> cir = new CallbackInfoReturnable<>("execute", true, AbilityReturnDescrisionProcedure.execute(player, line));
		// The lookup needs the injector's exact parameter types, so any change to its signature
		// makes this throw NoSuchMethodException.
		Method injector = AbilityDescriptionMixin.class.getDeclaredMethod("injectDescription", net.minecraft.world.entity.Entity.class, double.class, CallbackInfoReturnable.class);
		injector.setAccessible(true);
		injector.invoke(null, player, line, cir);
		return cir.getReturnValue();
	}

	static CursedfateModVariables.PlayerVariables host(ServerPlayer player) {
		return player.getCapability(CursedfateModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElseThrow(IllegalStateException::new);
	}

	@Test
	void theMixinSuppliesTheTextOfTheModsAbilities() throws Exception {
		ServerPlayer player = Host.start().player();
		host(player).Technique = "CursedSpiritManipulation";
		host(player).Menu = "Innate";
		host(player).AbilityToBind = 117;
		assertEquals("§lEnables Maximum Output", describe(player, 1));
		// The second description line of ability 117 has no text, so an empty string is expected.
		assertEquals("", describe(player, 2));

		try (InputStream in = getClass().getClassLoader().getResourceAsStream("cursed_spirit_manipulation.mixins.json")) {
			String config = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(config.contains("\"com.dorrenia.spirit.manipulation.mixins\"") && config.contains("\"AbilityDescriptionMixin\""));
		}
	}

	@Test
	void otherTechniquesMenusIdsAndTheHostsOwnTextKeepTheHostsAnswer() throws Exception {
		ServerPlayer player = Host.start().player();
		host(player).Technique = "Limitless";
		host(player).Menu = "Innate";
		host(player).AbilityToBind = 117;
		assertEquals("", describe(player, 1));
		host(player).Technique = "CursedSpiritManipulation";
		host(player).Menu = "Shikigami";
		assertEquals("", describe(player, 1));
		host(player).Menu = "Innate";
		host(player).AbilityToBind = 0;
		assertEquals("", describe(player, 1));
		host(player).AbilityToBind = 5;
		// For ability 5 the injector must hand back the host procedure's own text unchanged,
		// whatever that text is.
		assertEquals(AbilityReturnDescrisionProcedure.execute(player, 1), describe(player, 1));
	}
}
