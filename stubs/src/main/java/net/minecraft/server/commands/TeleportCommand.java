// Stand-in for Minecraft's TeleportCommand: "teleport"/"tp" to a position or to an entity, for the source or
// for targets.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class TeleportCommand {
	private static final SimpleCommandExceptionType INVALID_POSITION = new SimpleCommandExceptionType(new LiteralMessage("Invalid position for teleport"));

	/** Stand-in helper (the game's register; "tp" gets the same tree instead of a redirect). */
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(tree("teleport"));
		dispatcher.register(tree("tp"));
	}

	private static LiteralArgumentBuilder<CommandSourceStack> tree(String name) {
		return Commands.m_82127_(name).requires(s -> s.m_6761_(2))
				.then(Commands.m_82129_("location", Vec3Argument.m_120841_())
						.executes(ctx -> teleportToPos(ctx.getSource(), Collections.singleton(ctx.getSource().m_81374_()), Vec3Argument.m_120844_(ctx, "location"))))
				.then(Commands.m_82129_("destination", EntityArgument.m_91449_())
						.executes(ctx -> teleportToEntity(ctx.getSource(), Collections.singleton(ctx.getSource().m_81374_()),
								EntityArgument.m_91452_(ctx, "destination"))))
				.then(Commands.m_82129_("targets", EntityArgument.m_91460_())
						.then(Commands.m_82129_("location", Vec3Argument.m_120841_())
								.executes(ctx -> teleportToPos(ctx.getSource(), EntityArgument.m_91461_(ctx, "targets"), Vec3Argument.m_120844_(ctx, "location"))))
						.then(Commands.m_82129_("destination", EntityArgument.m_91449_())
								.executes(ctx -> teleportToEntity(ctx.getSource(), EntityArgument.m_91461_(ctx, "targets"),
										EntityArgument.m_91452_(ctx, "destination")))));
	}

	private static String format(double value) {
		return String.format(Locale.ROOT, "%f", value);
	}

	private static int teleportToPos(CommandSourceStack source, Collection<? extends Entity> targets, Vec3 pos) throws CommandSyntaxException {
		for (Entity target : targets)
			performTeleport(target, pos.f_82479_, pos.f_82480_, pos.f_82481_);
		String where = format(pos.f_82479_) + ", " + format(pos.f_82480_) + ", " + format(pos.f_82481_);
		if (targets.size() == 1) {
			String who = targets.iterator().next().m_5446_().getString();
			source.m_288197_(() -> Component.m_237113_("Teleported " + who + " to " + where), true);
		} else {
			source.m_288197_(() -> Component.m_237113_("Teleported " + targets.size() + " entities to " + where), true);
		}
		return targets.size();
	}

	private static int teleportToEntity(CommandSourceStack source, Collection<? extends Entity> targets, Entity destination) throws CommandSyntaxException {
		for (Entity target : targets)
			performTeleport(target, destination.m_20185_(), destination.m_20186_(), destination.m_20189_());
		String to = destination.m_5446_().getString();
		if (targets.size() == 1) {
			String who = targets.iterator().next().m_5446_().getString();
			source.m_288197_(() -> Component.m_237113_("Teleported " + who + " to " + to), true);
		} else {
			source.m_288197_(() -> Component.m_237113_("Teleported " + targets.size() + " entities to " + to), true);
		}
		return targets.size();
	}

	/** Moves the entity, keeping its rotation; a living entity's vertical motion is stopped, as the game does. */
	private static void performTeleport(Entity entity, double x, double y, double z) throws CommandSyntaxException {
		if (Math.abs(x) > 3.0E7 || Math.abs(z) > 3.0E7 || Math.abs(y) > 2.0E7)
			throw INVALID_POSITION.create();
		entity.m_7678_(x, y, z, entity.m_146908_(), entity.m_146909_());
		if (entity instanceof LivingEntity) {
			Vec3 motion = entity.m_20184_();
			entity.m_20256_(new Vec3(motion.f_82479_, 0.0, motion.f_82481_));
		}
	}
}
