/*
 * Copies the boolean command argument "WorldDestruction" into the world's shared MapVariables,
 * then calls syncData on that same world.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;

public class WorldDestructionProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		{
			boolean _setval = BoolArgumentType.getBool(arguments, "WorldDestruction");
			{
				CursedSpiritManipulationModVariables.MapVariables _vars = CursedSpiritManipulationModVariables.MapVariables.get(world);
				_vars.WorldDestruction = _setval;
				// syncData runs only after the assignment, so it works with the new
				// WorldDestruction value rather than the old one.
				_vars.syncData(world);
			}
		}
	}
}
