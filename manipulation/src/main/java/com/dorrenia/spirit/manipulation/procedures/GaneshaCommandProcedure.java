package com.dorrenia.spirit.manipulation.procedures;

import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;

/**
 * "/cursedfate AddCurses Ganesha <CursesToAdd> <Player>": GaneshaCurseAmmo, SpecialGrade, CursesCount and the
 * persistent "Ganesha" and "Special" counters each grow by CursesToAdd.
 */
public class GaneshaCommandProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		MouthCurseCommandProcedure.addCurses(arguments, "Ganesha", "Special", (capability, amount) -> {
			capability.GaneshaCurseAmmo += amount;
			capability.SpecialGrade += amount;
		});
	}
}
