// Stand-in for Minecraft's Commands: owns the server's Brigadier dispatcher (with the vanilla commands the mod
// sends) and runs command text for a source, reporting errors to it as the game does.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.commands.ExecuteCommand;
import net.minecraft.server.commands.SummonCommand;
import net.minecraft.server.commands.TeleportCommand;
import org.apache.logging.log4j.LogManager;

public class Commands {
	static {
		CommandSyntaxException.BUILT_IN_EXCEPTIONS = new BrigadierExceptions();
	}

	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public Commands() {
		SummonCommand.register(dispatcher);
		TeleportCommand.register(dispatcher);
		ExecuteCommand.register(dispatcher);
	}

	/** literal */
	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	/** argument */
	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	/** getDispatcher */
	public CommandDispatcher<CommandSourceStack> m_82094_() {
		return dispatcher;
	}

	/** performPrefixedCommand: strips one leading '/', runs; failures go to the source (message, then the
	 * "<--[HERE]" context line); returns the result or 0. */
	public int m_230957_(CommandSourceStack source, String command) {
		String text = command.startsWith("/") ? command.substring(1) : command;
		try {
			return dispatcher.execute(dispatcher.parse(text, source));
		} catch (CommandSyntaxException e) {
			source.m_81352_(Component.m_237113_(e.getRawMessage().getString()));
			if (e.getInput() != null && e.getCursor() >= 0) {
				int at = Math.min(e.getInput().length(), e.getCursor());
				int n = CommandSyntaxException.CONTEXT_AMOUNT;
				MutableComponent context = Component.m_237119_();
				if (at > n)
					context.m_130946_("...");
				context.m_130946_(e.getInput().substring(Math.max(0, at - n), at));
				if (at < e.getInput().length())
					context.m_7220_(Component.m_237113_(e.getInput().substring(at)));
				source.m_81352_(context.m_7220_(Component.m_237113_("<--[HERE]")));
			}
		} catch (Exception e) {
			LogManager.getLogger().error("Command exception: /{}", text, e);
			source.m_81352_(Component.m_237113_("An unexpected error occurred trying to execute that command"));
		}
		return 0;
	}
}
