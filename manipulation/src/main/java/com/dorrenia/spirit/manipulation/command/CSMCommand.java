/*
 * Registers a server command tree under the cursedfate root whose branches parse typed arguments
 * and then hand the whole command context to a procedure, which reads the values back by name. CSM
 * WorldDestruction takes one boolean and also passes the level, while AddCurses holds seven curse
 * subcommands built the same way, each taking a count of at least 0 and then a player. Nothing is
 * stored in the class: the dispatcher owns the nodes, and an executes lambda runs only once its
 * full path has parsed.
 */
package com.dorrenia.spirit.manipulation.command;

import com.dorrenia.spirit.manipulation.procedures.ElephantCurseCommandProcedure;
import com.dorrenia.spirit.manipulation.procedures.GaneshaCommandProcedure;
import com.dorrenia.spirit.manipulation.procedures.MouthCurseCommandProcedure;
import com.dorrenia.spirit.manipulation.procedures.RainbowDragonCommandProcedure;
import com.dorrenia.spirit.manipulation.procedures.RugbyCurseCommandProcedure;
import com.dorrenia.spirit.manipulation.procedures.SmallpoxDeityCommandProcedure;
import com.dorrenia.spirit.manipulation.procedures.WorldDestructionProcedure;
import com.dorrenia.spirit.manipulation.procedures.WormCurseCommandProcedure;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CSMCommand {
    /**
     * Forge calls this static handler through the event bus with a RegisterCommandsEvent, so no
     * instance of the class is needed and the tree is built on the dispatcher that event supplies.
     */
    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        // The requires check sits on the root, so a source that fails it reaches neither CSM nor
        // AddCurses. By the bracketing, AddCurses hangs off the root rather than off CSM, giving
        // calls like /cursedfate AddCurses MouthCurse 2.5 @p. SetTechniqueCommand also registers a
        // cursedfate root, and Brigadier merges same-named nodes, so both trees share one root.
        event.getDispatcher().register(Commands.m_82127_("cursedfate").requires(s -> s.m_6761_(2))
                .then(Commands.m_82127_("CSM").then(Commands.m_82127_("WorldDestruction").then(Commands
                        .m_82129_("WorldDestruction", BoolArgumentType.bool()).executes(arguments -> {
                            // The level is fetched here and passed separately, while the boolean
                            // stays in the context under the name WorldDestruction, the same
                            // string as the literal above it; /cursedfate CSM WorldDestruction
                            // true reaches this line.
                            Level world = arguments.getSource().getUnsidedLevel();
                            WorldDestructionProcedure.execute(world, arguments);
                            // Every branch in this file returns 0 whatever the procedure did, so
                            // anything reading the command's result value sees 0.
                            return 0;
                        }))))
                .then(Commands.m_82127_("AddCurses")
                        .then(Commands.m_82127_("MouthCurse").then(
                                Commands.m_82129_("CursesToAdd", DoubleArgumentType.doubleArg(0D))
                                        .then(Commands.m_82129_("Player", EntityArgument.m_91466_())
                                                .executes(arguments -> {
                                                    // In every AddCurses branch, executes is attached
                                                    // only to the Player node, so both CursesToAdd and
                                                    // Player must be given. Stopping after the count is
                                                    // reported as an incomplete command. CursesToAdd has
                                                    // a lower bound of 0: "-1" is rejected during
                                                    // parsing, while 0 and fractions like 2.5 are
                                                    // accepted.
                                                    // Only the context is handed over. The count and the
                                                    // target are in it under the names "CursesToAdd" and
                                                    // "Player", which every AddCurses branch reuses.
                                                    MouthCurseCommandProcedure.execute(arguments);
                                                    return 0;
                                                }))))
                        .then(Commands
                                .m_82127_("RugbyCurse").then(Commands
                                        .m_82129_("CursesToAdd", DoubleArgumentType.doubleArg(0D))
                                        .then(Commands.m_82129_("Player", EntityArgument.m_91466_()).executes(
                                                arguments -> {
                                                    // RugbyCurse has the same shape as MouthCurse: the
                                                    // same argument names and the same lower bound. Only
                                                    // the procedure it calls is different.
                                                    RugbyCurseCommandProcedure.execute(arguments);
                                                    return 0;
                                                }))))
                        .then(Commands.m_82127_("ElephantCurse")
                                .then(Commands.m_82129_("CursesToAdd", DoubleArgumentType.doubleArg(0D))
                                        .then(Commands.m_82129_("Player", EntityArgument.m_91466_())
                                                .executes(arguments -> {
                                                    // Each branch builds its own CursesToAdd and Player
                                                    // nodes, so changing the bound or argument type here
                                                    // leaves the other six curses as they are.
                                                    ElephantCurseCommandProcedure.execute(arguments);
                                                    return 0;
                                                }))))
                        .then(Commands.m_82127_("RainbowDragon").then(Commands
                                .m_82129_("CursesToAdd", DoubleArgumentType.doubleArg(0D)).then(Commands
                                        .m_82129_("Player", EntityArgument.m_91466_()).executes(arguments -> {
                                            // The lambda does no checks of its own; what the count
                                            // and target mean is left entirely to the procedure it
                                            // calls.
                                            RainbowDragonCommandProcedure.execute(arguments);
                                            return 0;
                                        }))))
                        .then(Commands.m_82127_("SmallpoxDeity")
                                .then(Commands.m_82129_("CursesToAdd", DoubleArgumentType.doubleArg(0D))
                                        .then(Commands.m_82129_("Player", EntityArgument.m_91466_())
                                                .executes(arguments -> {
                                                    // Literal and procedure are paired only by this
                                                    // nesting: moving the executes to another node would
                                                    // run SmallpoxDeityCommandProcedure for a different
                                                    // path.
                                                    SmallpoxDeityCommandProcedure.execute(arguments);
                                                    return 0;
                                                }))))
                        .then(Commands.m_82127_("Ganesha").then(Commands
                                .m_82129_("CursesToAdd", DoubleArgumentType.doubleArg(0D)).then(Commands
                                        .m_82129_("Player", EntityArgument.m_91466_()).executes(arguments -> {
                                            GaneshaCommandProcedure.execute(arguments);
                                            return 0;
                                        }))))
                        .then(Commands.m_82127_("WormCurse").then(Commands
                                .m_82129_("CursesToAdd", DoubleArgumentType.doubleArg(0D)).then(Commands
                                        .m_82129_("Player", EntityArgument.m_91466_()).executes(arguments -> {
                                            // WormCurse is the last child of AddCurses; the
                                            // closing brackets after its lambda end, in order,
                                            // executes, Player, CursesToAdd, WormCurse, AddCurses
                                            // and the register call.
                                            WormCurseCommandProcedure.execute(arguments);
                                            return 0;
                                        }))))));
    }
}
