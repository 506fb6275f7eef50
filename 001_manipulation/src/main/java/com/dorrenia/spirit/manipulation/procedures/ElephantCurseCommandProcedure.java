package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

/**
 * "/cursedfate AddCurses ElephantCurse <CursesToAdd> <Player>": gives the player CursesToAdd Elephant Curse
 * curses, counted as CursedSpiritRightclickedProcedure counts one consumed Elephant Curse: ElephantCurseAmmo,
 * FirstGrade and CursesCount, and the persistent "Elephant Curse" and "First" counters.
 */
public class ElephantCurseCommandProcedure {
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
		entity.getPersistentData().m_128347_("Elephant Curse", (entity.getPersistentData().m_128459_("Elephant Curse") + amount));
		entity.getPersistentData().m_128347_("First", (entity.getPersistentData().m_128459_("First") + amount));
		{
			double _setval = (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).ElephantCurseAmmo + amount;
			entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ElephantCurseAmmo = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).FirstGrade + amount;
			entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.FirstGrade = _setval;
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
