/*
 * Adds a SetTechnique CursedSpiritManipulation branch under the cursedfate root, taking one player
 * argument called name. When run, it picks an entity for the procedure, falling back to a fake
 * player on a server level, and passes that entity along with the command context.
 */
package com.dorrenia.spirit.manipulation.command;

import com.dorrenia.spirit.manipulation.procedures.SetTechniqueBasedOnCommandProcedure;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SetTechniqueCommand {
    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        event.getDispatcher().register(
                Commands.m_82127_("cursedfate").requires(s -> s.m_6761_(2)).then(Commands.m_82127_("SetTechnique")
                        .then(Commands.m_82127_("CursedSpiritManipulation")
                                .then(Commands.m_82129_("name", EntityArgument.m_91466_()).executes(arguments -> {
                                    Level world = arguments.getSource().getUnsidedLevel();
                                    Entity entity = arguments.getSource().m_81373_();
                                    // When the source gives no entity, a ServerLevel supplies
                                    // Forge's fake player so the procedure gets a non-null entity;
                                    // on any other level type the entity stays null.
                                    if (entity == null && world instanceof ServerLevel _servLevel)
                                        entity = FakePlayerFactory.getMinecraft(_servLevel);
                                    SetTechniqueBasedOnCommandProcedure.execute(arguments, entity);
                                    return 0;
                                })))));
    }
}
