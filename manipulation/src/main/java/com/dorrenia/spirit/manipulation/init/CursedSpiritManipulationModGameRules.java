/*
 * Holds the key for an integer game rule named absorbRange in the PLAYER category, defaulting to
 * 15, which other code reads through this static field.
 */
package com.dorrenia.spirit.manipulation.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CursedSpiritManipulationModGameRules {
	public static final GameRules.Key<GameRules.IntegerValue> ABSORB_RANGE = GameRules.m_46189_("absorbRange", GameRules.Category.PLAYER, GameRules.IntegerValue.m_46312_(15));
}
