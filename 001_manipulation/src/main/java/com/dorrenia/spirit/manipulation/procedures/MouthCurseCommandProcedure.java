package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

/**
 * "/cursedfate AddCurses MouthCurse <CursesToAdd> <Player>": gives the player CursesToAdd Mouth Curse
 * curses, counted as CursedSpiritRightclickedProcedure counts one consumed Mouth Curse: MouthCurseAmmo,
 * ThirdGrade and CursesCount, and the persistent "Mouth Curse" and "Third" counters.
 */
public class MouthCurseCommandProcedure {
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
		entity.getPersistentData().m_128347_("Mouth Curse", (entity.getPersistentData().m_128459_("Mouth Curse") + amount));
		entity.getPersistentData().m_128347_("Third", (entity.getPersistentData().m_128459_("Third") + amount));
		{
			double _setval = (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).MouthCurseAmmo + amount;
			entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.MouthCurseAmmo = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).ThirdGrade + amount;
			entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ThirdGrade = _setval;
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
