package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

/**
 * "/cursedfate AddCurses SmallpoxDeity <CursesToAdd> <Player>": gives the player CursesToAdd Smallpox Deity
 * curses, counted as CursedSpiritRightclickedProcedure counts one consumed Smallpox Deity: SmallpoxCurseAmmo,
 * SpecialGrade and CursesCount, and the persistent "Smallpox Deity" and "Special" counters.
 */
public class SmallpoxDeityCommandProcedure {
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
		entity.getPersistentData().m_128347_("Smallpox Deity", (entity.getPersistentData().m_128459_("Smallpox Deity") + amount));
		entity.getPersistentData().m_128347_("Special", (entity.getPersistentData().m_128459_("Special") + amount));
		{
			double _setval = (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SmallpoxCurseAmmo + amount;
			entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.SmallpoxCurseAmmo = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = (entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CursedSpiritManipulationModVariables.PlayerVariables())).SpecialGrade + amount;
			entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.SpecialGrade = _setval;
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
