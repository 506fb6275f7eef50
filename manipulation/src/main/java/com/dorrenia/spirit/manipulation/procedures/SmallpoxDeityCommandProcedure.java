package com.dorrenia.spirit.manipulation.procedures;

import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;

/**
 * "/cursedfate AddCurses SmallpoxDeity <CursesToAdd> <Player>": SmallpoxCurseAmmo, SpecialGrade, CursesCount and the
 * persistent "Smallpox Deity" and "Special" counters each grow by CursesToAdd.
 */
public class SmallpoxDeityCommandProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		MouthCurseCommandProcedure.addCurses(arguments, "Smallpox Deity", "Special", (capability, amount) -> {
			capability.SmallpoxCurseAmmo += amount;
			capability.SpecialGrade += amount;
		});
	}
}
