package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.network.CursedSpiritManipulationModVariables;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.BiConsumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

/**
 * "/cursedfate AddCurses MouthCurse <CursesToAdd> <Player>": MouthCurseAmmo, ThirdGrade, CursesCount and the
 * persistent "Mouth Curse" and "Third" counters each grow by CursesToAdd.
 */
public class MouthCurseCommandProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		MouthCurseCommandProcedure.addCurses(arguments, "Mouth Curse", "Third", (capability, amount) -> {
			capability.MouthCurseAmmo += amount;
			capability.ThirdGrade += amount;
		});
	}

	/**
	 * Shared by the seven AddCurses procedures: adds CursesToAdd to the named player's store the way
	 * CursedSpiritRightclickedProcedure adds one consumed curse (the curse's ammo and grade fields,
	 * CursesCount, the persistent counters under the curse's name and its grade), then syncs.
	 */
	static void addCurses(CommandContext<CommandSourceStack> arguments, String curse, String grade, BiConsumer<CursedSpiritManipulationModVariables.PlayerVariables, Double> store) {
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
		entity.getPersistentData().m_128347_(curse, (entity.getPersistentData().m_128459_(curse) + amount));
		entity.getPersistentData().m_128347_(grade, (entity.getPersistentData().m_128459_(grade) + amount));
		entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			store.accept(capability, amount);
			capability.CursesCount += amount;
			capability.syncPlayerVariables(entity);
		});
	}
}
