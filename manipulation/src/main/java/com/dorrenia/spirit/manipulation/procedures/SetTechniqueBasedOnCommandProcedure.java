package com.dorrenia.spirit.manipulation.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import cursedfate.network.CursedfateModVariables;

import java.util.Collection;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/**
 * "/cursedfate SetTechnique CursedSpiritManipulation <name>": gives the players named by "name"
 * this mod's technique in the host's variables, then names their six ability slots. The entity
 * passed in is the command's source and is not changed.
 */
public class SetTechniqueBasedOnCommandProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		Collection<ServerPlayer> players;
		try {
			players = EntityArgument.m_91477_(arguments, "name");
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			players = List.of();
		}
		for (Entity entityiterator : players) {
			{
				String _setval = "CursedSpiritManipulation";
				entityiterator.getCapability(CursedfateModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Technique = _setval;
					capability.syncPlayerVariables(entityiterator);
				});
			}
			AbiltiesNamesProcedure.execute(entityiterator);
		}
	}
}
