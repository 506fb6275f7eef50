// Stand-in for the host mod's "/cursedfate" commands the addon sends: read a host variable back as one message,
// add cursed energy, name the six ability slots (the id is not kept), add innate mastery points, and record a custom domain expansion.
package cursedfate.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import cursedfate.CursedfateMod;
import cursedfate.network.CursedfateModVariables;
import cursedfate.network.CursedfateModVariables.PlayerVariables;
import java.util.function.Consumer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = CursedfateMod.MODID)
public class CursedfateCommands {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		LiteralArgumentBuilder<CommandSourceStack> addon = Commands.m_82127_("Addon")
				.then(Commands.m_82127_("AddCursedEnergy").then(Commands.m_82129_("target", EntityArgument.m_91460_())
						.then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg()).executes(ctx -> {
							double amount = DoubleArgumentType.getDouble(ctx, "amount");
							return forEachTarget(ctx, vars -> vars.CursedEnegry += amount);
						}))))
				.then(Commands.m_82127_("CustomDomainExpansion")
						.then(Commands.m_82129_("arguments", StringArgumentType.greedyString()).executes(CursedfateCommands::customDomainExpansion)));
		for (int slot = 1; slot <= 6; slot++) {
			int index = slot;
			addon.then(Commands.m_82127_("SetAbility" + slot).then(Commands.m_82129_("target", EntityArgument.m_91460_())
					.then(Commands.m_82129_("id", DoubleArgumentType.doubleArg()).then(Commands.m_82129_("name", StringArgumentType.greedyString()).executes(ctx -> {
						String name = StringArgumentType.getString(ctx, "name");
						return forEachTarget(ctx, vars -> vars.set("Ability" + index + "Name", name));
					})))));
		}
		event.getDispatcher().register(Commands.m_82127_("cursedfate").requires(s -> s.m_6761_(2))
				.then(Commands.m_82127_("Datapack").then(Commands.m_82127_("ReturnAndPrint").then(Commands.m_82129_("target", EntityArgument.m_91449_())
						.then(Commands.m_82129_("name", StringArgumentType.word()).executes(CursedfateCommands::returnAndPrint)))))
				.then(addon)
				.then(Commands.m_82127_("AddMastery").then(Commands.m_82127_("Points").then(Commands.m_82127_("Innate")
						.then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg()).then(Commands.m_82129_("target", EntityArgument.m_91460_()).executes(ctx -> {
							double amount = DoubleArgumentType.getDouble(ctx, "amount");
							return forEachTarget(ctx, vars -> vars.InnateMasteryPoints += amount);
						})))))));
	}

	/** Sends the named variable of the target as one message (an entity without host variables shows the defaults). */
	private static int returnAndPrint(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
		Entity target = EntityArgument.m_91452_(ctx, "target");
		String name = StringArgumentType.getString(ctx, "name");
		PlayerVariables vars = target.getCapability(CursedfateModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
		String value = vars.print(name);
		if (value == null) {
			ctx.getSource().m_81352_(Component.m_237113_("Unknown variable: " + name));
			return 0;
		}
		ctx.getSource().m_288197_(() -> Component.m_237113_(value), false);
		return 1;
	}

	/** Changes the variables of every target that has them, syncs each to its client; returns how many changed. */
	private static int forEachTarget(CommandContext<CommandSourceStack> ctx, Consumer<PlayerVariables> change) throws CommandSyntaxException {
		int changed = 0;
		for (Entity entity : EntityArgument.m_91461_(ctx, "target")) {
			PlayerVariables vars = entity.getCapability(CursedfateModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
			if (vars == null)
				continue;
			change.accept(vars);
			vars.syncPlayerVariables(entity);
			changed++;
		}
		return changed;
	}

	/** Records the domain's arguments (floor, wall, music, key, value as sent) on the source entity's persistent data. */
	private static int customDomainExpansion(CommandContext<CommandSourceStack> ctx) {
		Entity caster = ctx.getSource().m_81373_();
		if (caster == null)
			return 0;
		caster.getPersistentData().m_128359_("CustomDomainExpansion", StringArgumentType.getString(ctx, "arguments"));
		return 1;
	}
}
