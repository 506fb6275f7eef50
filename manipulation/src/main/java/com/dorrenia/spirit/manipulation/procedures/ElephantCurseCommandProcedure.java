package com.dorrenia.spirit.manipulation.procedures;

import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;

/**
 * "/cursedfate AddCurses ElephantCurse <CursesToAdd> <Player>": ElephantCurseAmmo, FirstGrade, CursesCount and the
 * persistent "Elephant Curse" and "First" counters each grow by CursesToAdd.
 */
public class ElephantCurseCommandProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		MouthCurseCommandProcedure.addCurses(arguments, "Elephant Curse", "First", (capability, amount) -> {
			capability.ElephantCurseAmmo += amount;
			capability.FirstGrade += amount;
		});
	}
}
