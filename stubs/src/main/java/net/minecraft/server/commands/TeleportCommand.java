// Stand-in for Minecraft's TeleportCommand: "tp <targets> <location>".
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import java.util.Collection;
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
	/** Stand-in helper (the game's register). */
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.m_82127_("tp").requires(s -> s.m_6761_(2)).then(Commands.m_82129_("targets", EntityArgument.m_91460_())
				.then(Commands.m_82129_("location", Vec3Argument.m_120841_())
						.executes(ctx -> teleportToPos(ctx.getSource(), EntityArgument.m_91461_(ctx, "targets"), Vec3Argument.m_120844_(ctx, "location"))))));
	}

	/** Moves each target, keeping its rotation; a living entity's vertical motion is stopped, as the game does. */
	private static int teleportToPos(CommandSourceStack source, Collection<? extends Entity> targets, Vec3 pos) {
		for (Entity target : targets) {
			target.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, target.m_146908_(), target.m_146909_());
			Vec3 motion = target.m_20184_();
			// Only living targets lose vertical motion here; the game stops it for every target
			// except a gliding living one, and also sets it on the ground.
			if (target instanceof LivingEntity)
				target.m_20256_(new Vec3(motion.f_82479_, 0, motion.f_82481_));
		}
		String where = String.format(Locale.ROOT, "%f, %f, %f", pos.f_82479_, pos.f_82480_, pos.f_82481_);
		String who = targets.size() == 1 ? targets.iterator().next().m_5446_().getString() : targets.size() + " entities";
		source.m_288197_(() -> Component.m_237113_("Teleported " + who + " to " + where), true);
		return targets.size();
	}
}
