package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

/**
 * "/cursedfate AddCurses RugbyCurse <CursesToAdd> <Player>": gives the player CursesToAdd Rugby Curse
 * curses, counted as CursedSpiritRightclickedProcedure counts one consumed Rugby Curse: RugbyCurseAmmo,
 * SecondGrade and CursesCount, and the persistent "Rugby Curse" and "Second" counters.
 */
public class RugbyCurseCommandProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		Entity entity = new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91474_(arguments, "Player");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity();
		if (entity == null)
			return;
		double amount = DoubleArgumentType.getDouble(arguments, "CursesToAdd");
		entity.getPersistentData().m_128347_("Rugby Curse", (entity.getPersistentData().m_128459_("Rugby Curse") + amount));
		entity.getPersistentData().m_128347_("Second", (entity.getPersistentData().m_128459_("Second") + amount));
		{
			double _setval = (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).RugbyCurseAmmo + amount;
			entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.RugbyCurseAmmo = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SecondGrade + amount;
			entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.SecondGrade = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).CursesCount + amount;
			entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.CursesCount = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
