package com.dorrenia.spirit.manipulation.procedures;

import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;

/**
 * "/cursedfate AddCurses RainbowDragon <CursesToAdd> <Player>": RainbowDragonCurseAmmo, SpecialGrade, CursesCount and the
 * persistent "Rainbow Dragon" and "Special" counters each grow by CursesToAdd.
 */
public class RainbowDragonCommandProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		MouthCurseCommandProcedure.addCurses(arguments, "Rainbow Dragon", "Special", (capability, amount) -> {
			capability.RainbowDragonCurseAmmo += amount;
			capability.SpecialGrade += amount;
		});
	}
}
