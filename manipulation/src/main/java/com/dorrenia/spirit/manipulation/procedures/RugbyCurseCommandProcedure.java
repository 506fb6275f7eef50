package com.dorrenia.spirit.manipulation.procedures;

import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;

/**
 * "/cursedfate AddCurses RugbyCurse <CursesToAdd> <Player>": RugbyCurseAmmo, SecondGrade, CursesCount and the
 * persistent "Rugby Curse" and "Second" counters each grow by CursesToAdd.
 */
public class RugbyCurseCommandProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		MouthCurseCommandProcedure.addCurses(arguments, "Rugby Curse", "Second", (capability, amount) -> {
			capability.RugbyCurseAmmo += amount;
			capability.SecondGrade += amount;
		});
	}
}
