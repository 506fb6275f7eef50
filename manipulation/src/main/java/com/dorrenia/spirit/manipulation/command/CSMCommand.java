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
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the "cursedfate CSM ..." command tree. The annotation puts this static handler on the
 * Forge event bus, where RegisterCommandsEvent is posted whenever commands are built, so nothing
 * registers it by hand.
 */
@Mod.EventBusSubscriber
public class CSMCommand {
    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        // SetTechniqueCommand registers the same "cursedfate" root literal, and Brigadier merges
        // nodes with the same name into one. Keep this requirement identical in both classes,
        // because the merged node keeps whichever requirement was registered first.
        event.getDispatcher().register(Commands.m_82127_("cursedfate").requires(s -> s.m_6761_(2))
                .then(Commands.m_82127_("CSM").then(Commands.m_82127_("WorldDestruction").then(Commands
                        .m_82129_("WorldDestruction", BoolArgumentType.bool()).executes(arguments -> {
                            Level world = arguments.getSource().getUnsidedLevel();
                            double x = arguments.getSource().m_81371_().m_7096_();
                            double y = arguments.getSource().m_81371_().m_7098_();
                            double z = arguments.getSource().m_81371_().m_7094_();
                            // When the source has no entity (server console, command block) and
                            // the level is a ServerLevel, a fake player takes its place. On a
                            // server, entity is therefore never null after this step.
                            Entity entity = arguments.getSource().m_81373_();
                            Direction direction = Direction.DOWN;
                            if (entity == null && world instanceof ServerLevel _servLevel)
                                entity = FakePlayerFactory.getMinecraft(_servLevel);
                            // Direction keeps its DOWN default only when no entity was found,
                            // which can only happen when the level is not a ServerLevel.
                            if (entity != null)
                                direction = entity.m_6350_();
                            // The boolean is not passed on its own. It reaches the procedure only
                            // through the context, under the argument name "WorldDestruction".
                            WorldDestructionProcedure.execute(world, arguments);
                            // Brigadier treats this value as the command's result. It is 0 even on
                            // success, so anything that reads the result, such as execute store
                            // result, always sees 0.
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
                                                    Level world = arguments.getSource().getUnsidedLevel();
                                                    double x = arguments.getSource().m_81371_().m_7096_();
                                                    double y = arguments.getSource().m_81371_().m_7098_();
                                                    double z = arguments.getSource().m_81371_().m_7094_();
                                                    Entity entity = arguments.getSource().m_81373_();
                                                    Direction direction = Direction.DOWN;
                                                    if (entity == null && world instanceof ServerLevel _servLevel)
                                                        entity = FakePlayerFactory.getMinecraft(_servLevel);
                                                    if (entity != null)
                                                        direction = entity.m_6350_();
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
                                                    // same argument names, the same lower bound and the
                                                    // same preamble. Only the procedure it calls is
                                                    // different.
                                                    Level world = arguments.getSource().getUnsidedLevel();
                                                    double x = arguments.getSource().m_81371_().m_7096_();
                                                    double y = arguments.getSource().m_81371_().m_7098_();
                                                    double z = arguments.getSource().m_81371_().m_7094_();
                                                    Entity entity = arguments.getSource().m_81373_();
                                                    Direction direction = Direction.DOWN;
                                                    if (entity == null && world instanceof ServerLevel _servLevel)
                                                        entity = FakePlayerFactory.getMinecraft(_servLevel);
                                                    if (entity != null)
                                                        direction = entity.m_6350_();
                                                    RugbyCurseCommandProcedure.execute(arguments);
                                                    return 0;
                                                }))))
                        .then(Commands.m_82127_("ElephantCurse")
                                .then(Commands.m_82129_("CursesToAdd", DoubleArgumentType.doubleArg(0D))
                                        .then(Commands.m_82129_("Player", EntityArgument.m_91466_())
                                                .executes(arguments -> {
                                                    // ElephantCurse, and every branch after it up to
                                                    // WormCurse, repeats that chain. A new curse needs
                                                    // its own literal plus the identical CursesToAdd and
                                                    // Player nodes, with executes on Player.
                                                    Level world = arguments.getSource().getUnsidedLevel();
                                                    double x = arguments.getSource().m_81371_().m_7096_();
                                                    double y = arguments.getSource().m_81371_().m_7098_();
                                                    double z = arguments.getSource().m_81371_().m_7094_();
                                                    Entity entity = arguments.getSource().m_81373_();
                                                    Direction direction = Direction.DOWN;
                                                    if (entity == null && world instanceof ServerLevel _servLevel)
                                                        entity = FakePlayerFactory.getMinecraft(_servLevel);
                                                    if (entity != null)
                                                        direction = entity.m_6350_();
                                                    ElephantCurseCommandProcedure.execute(arguments);
                                                    return 0;
                                                }))))
                        .then(Commands.m_82127_("RainbowDragon").then(Commands
                                .m_82129_("CursesToAdd", DoubleArgumentType.doubleArg(0D)).then(Commands
                                        .m_82129_("Player", EntityArgument.m_91466_()).executes(arguments -> {
                                            Level world = arguments.getSource().getUnsidedLevel();
                                            double x = arguments.getSource().m_81371_().m_7096_();
                                            double y = arguments.getSource().m_81371_().m_7098_();
                                            double z = arguments.getSource().m_81371_().m_7094_();
                                            Entity entity = arguments.getSource().m_81373_();
                                            Direction direction = Direction.DOWN;
                                            if (entity == null && world instanceof ServerLevel _servLevel)
                                                entity = FakePlayerFactory.getMinecraft(_servLevel);
                                            if (entity != null)
                                                direction = entity.m_6350_();
                                            RainbowDragonCommandProcedure.execute(arguments);
                                            return 0;
                                        }))))
                        .then(Commands.m_82127_("SmallpoxDeity")
                                .then(Commands.m_82129_("CursesToAdd", DoubleArgumentType.doubleArg(0D))
                                        .then(Commands.m_82129_("Player", EntityArgument.m_91466_())
                                                .executes(arguments -> {
                                                    Level world = arguments.getSource().getUnsidedLevel();
                                                    double x = arguments.getSource().m_81371_().m_7096_();
                                                    double y = arguments.getSource().m_81371_().m_7098_();
                                                    double z = arguments.getSource().m_81371_().m_7094_();
                                                    Entity entity = arguments.getSource().m_81373_();
                                                    Direction direction = Direction.DOWN;
                                                    if (entity == null && world instanceof ServerLevel _servLevel)
                                                        entity = FakePlayerFactory.getMinecraft(_servLevel);
                                                    if (entity != null)
                                                        direction = entity.m_6350_();
                                                    SmallpoxDeityCommandProcedure.execute(arguments);
                                                    return 0;
                                                }))))
                        .then(Commands.m_82127_("Ganesha").then(Commands
                                .m_82129_("CursesToAdd", DoubleArgumentType.doubleArg(0D)).then(Commands
                                        .m_82129_("Player", EntityArgument.m_91466_()).executes(arguments -> {
                                            Level world = arguments.getSource().getUnsidedLevel();
                                            double x = arguments.getSource().m_81371_().m_7096_();
                                            double y = arguments.getSource().m_81371_().m_7098_();
                                            double z = arguments.getSource().m_81371_().m_7094_();
                                            Entity entity = arguments.getSource().m_81373_();
                                            Direction direction = Direction.DOWN;
                                            if (entity == null && world instanceof ServerLevel _servLevel)
                                                entity = FakePlayerFactory.getMinecraft(_servLevel);
                                            if (entity != null)
                                                direction = entity.m_6350_();
                                            GaneshaCommandProcedure.execute(arguments);
                                            return 0;
                                        }))))
                        .then(Commands.m_82127_("WormCurse").then(Commands
                                .m_82129_("CursesToAdd", DoubleArgumentType.doubleArg(0D)).then(Commands
                                        .m_82129_("Player", EntityArgument.m_91466_()).executes(arguments -> {
                                            Level world = arguments.getSource().getUnsidedLevel();
                                            double x = arguments.getSource().m_81371_().m_7096_();
                                            double y = arguments.getSource().m_81371_().m_7098_();
                                            double z = arguments.getSource().m_81371_().m_7094_();
                                            Entity entity = arguments.getSource().m_81373_();
                                            Direction direction = Direction.DOWN;
                                            if (entity == null && world instanceof ServerLevel _servLevel)
                                                entity = FakePlayerFactory.getMinecraft(_servLevel);
                                            if (entity != null)
                                                direction = entity.m_6350_();
                                            WormCurseCommandProcedure.execute(arguments);
                                            // WormCurse is the last child of AddCurses. The
                                            // closing parentheses after this lambda end AddCurses,
                                            // CSM and the root in that order, so new branches go
                                            // before them.
                                            return 0;
                                        }))))));
    }
}
