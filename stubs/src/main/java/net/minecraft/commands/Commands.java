// Stand-in for Minecraft's Commands: owns the server's Brigadier dispatcher (with the vanilla commands the mod
// sends) and runs command text for a source, reporting errors to it as the game does.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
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
import org.apache.logging.log4j.Logger;

public class Commands {
	private static final Logger LOGGER = LogManager.getLogger();

	static {
		// The game installs its own wording of Brigadier's errors at bootstrap.
		CommandSyntaxException.BUILT_IN_EXCEPTIONS = new BrigadierExceptions();
	}

	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	/** Builds the dispatcher with the vanilla commands: summon, teleport/tp, execute. */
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

	/** performPrefixedCommand: strips one leading '/', parses and runs; returns the result or 0 on error. */
	public int m_230957_(CommandSourceStack source, String command) {
		String text = command.startsWith("/") ? command.substring(1) : command;
		return m_242674_(dispatcher.parse(text, source), text);
	}

	/** performCommand: failures are sent to the source (message, then the "<--[HERE]" context line). */
	public int m_242674_(ParseResults<CommandSourceStack> parse, String command) {
		CommandSourceStack source = parse.getContext().getSource();
		try {
			return dispatcher.execute(parse);
		} catch (CommandRuntimeException e) {
			source.m_81352_(e.m_79226_());
			return 0;
		} catch (CommandSyntaxException e) {
			source.m_81352_(Component.m_237113_(e.getRawMessage().getString()));
			if (e.getInput() != null && e.getCursor() >= 0) {
				int at = Math.min(e.getInput().length(), e.getCursor());
				MutableComponent context = Component.m_237119_();
				if (at > CommandSyntaxException.CONTEXT_AMOUNT)
					context.m_130946_("...");
				context.m_130946_(e.getInput().substring(Math.max(0, at - CommandSyntaxException.CONTEXT_AMOUNT), at));
				if (at < e.getInput().length())
					context.m_7220_(Component.m_237113_(e.getInput().substring(at)));
				context.m_7220_(Component.m_237113_("<--[HERE]"));
				source.m_81352_(context);
			}
			return 0;
		} catch (Exception e) {
			LOGGER.error("Command exception: /{}", command, e);
			source.m_81352_(Component.m_237113_("An unexpected error occurred trying to execute that command"));
			return 0;
		}
	}
}
