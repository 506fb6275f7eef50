// Stand-in for Minecraft's ExecuteCommand: "execute (as <targets>)* run <command>". The command after "run" is
// parsed with the original source, then run once per target; a failing fork is skipped, and the result is the
// number of forks that succeeded, as in the game (without "as" it is the command's own result).
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

public class ExecuteCommand {
	/** Stand-in helper (the game's register). */
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.m_82127_("execute").requires(s -> s.m_6761_(2))
				.then(Commands.m_82129_("subcommands", StringArgumentType.greedyString()).executes(ctx -> execute(dispatcher, ctx))));
	}

	private static int execute(CommandDispatcher<CommandSourceStack> dispatcher, CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
		String input = ctx.getInput();
		StringReader reader = new StringReader(input);
		reader.setCursor(input.length() - StringArgumentType.getString(ctx, "subcommands").length());
		List<CommandSourceStack> sources = List.of(ctx.getSource());
		while (true) {
			int start = reader.getCursor();
			String word = reader.readUnquotedString();
			if (!word.equals("run") && !word.equals("as")) {
				reader.setCursor(start);
				throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument().createWithContext(reader);
			}
			expectSpace(reader);
			if (word.equals("run"))
				break;
			var selector = EntityArgument.m_91460_().parse(reader);
			expectSpace(reader);
			List<CommandSourceStack> next = new ArrayList<>();
			for (CommandSourceStack source : sources)
				for (Entity entity : selector.m_121160_(source))
					next.add(source.m_81329_(entity));
			sources = next;
		}
		ParseResults<CommandSourceStack> parse = dispatcher.parse(reader, ctx.getSource());
		if (parse.getReader().canRead()) {
			if (parse.getExceptions().size() == 1)
				throw parse.getExceptions().values().iterator().next();
			throw (parse.getContext().getRange().isEmpty() ? CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand()
					: CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument()).createWithContext(parse.getReader());
		}
		CommandContext<CommandSourceStack> context = parse.getContext().build(input);
		if (context.getCommand() == null)
			throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand().createWithContext(parse.getReader());
		if (sources.size() == 1 && sources.get(0) == ctx.getSource())
			return context.getCommand().run(context);
		int succeeded = 0;
		for (CommandSourceStack source : sources) {
			try {
				context.getCommand().run(context.copyFor(source));
				succeeded++;
			} catch (CommandSyntaxException e) {
				// a failing fork is skipped, as in the game
			}
		}
		return succeeded;
	}

	/** One space must follow, with more text after it; otherwise the command is incomplete. */
	private static void expectSpace(StringReader reader) throws CommandSyntaxException {
		if (!reader.canRead(2) || reader.peek() != ' ')
			throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand().createWithContext(reader);
		reader.skip();
	}
}
