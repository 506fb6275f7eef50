package com.dorrenia.spirit.manipulation.procedures;

import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;

/**
 * "/cursedfate AddCurses WormCurse <CursesToAdd> <Player>": WormCurseAmmo, FirstGrade, CursesCount and the
 * persistent "Hookworm" and "First" counters each grow by CursesToAdd.
 */
public class WormCurseCommandProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		MouthCurseCommandProcedure.addCurses(arguments, "Hookworm", "First", (capability, amount) -> {
			capability.WormCurseAmmo += amount;
			capability.FirstGrade += amount;
		});
	}
}
