// Stand-in for Minecraft's ExecuteCommand: "execute (as <targets> | at <targets> | positioned <pos>)* run <command>".
// The chain after "execute" is read by this class (the game does it with redirects); the command after "run" is
// parsed with the original source, then run once per resulting source. With "as"/"at" the run forks: a failing
// fork is skipped silently and the result is the number of forks that succeeded, as in the game.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.coordinates.Coordinates;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class ExecuteCommand {
	/** Stand-in helper (the game's register). */
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.m_82127_("execute").requires(s -> s.m_6761_(2))
				.then(Commands.m_82129_("subcommands", StringArgumentType.greedyString()).executes(ctx -> execute(dispatcher, ctx))));
	}

	private static int execute(CommandDispatcher<CommandSourceStack> dispatcher, CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
		String input = ctx.getInput();
		String chain = StringArgumentType.getString(ctx, "subcommands");
		StringReader reader = new StringReader(input);
		reader.setCursor(input.length() - chain.length());
		List<CommandSourceStack> sources = Collections.singletonList(ctx.getSource());
		boolean forked = false;
		while (true) {
			int start = reader.getCursor();
			String word = reader.readUnquotedString();
			switch (word) {
				case "as" -> {
					EntitySelector selector = readSelector(reader);
					List<CommandSourceStack> next = new ArrayList<>();
					for (CommandSourceStack source : sources)
						for (Entity entity : selector.m_121160_(source))
							next.add(source.m_81329_(entity));
					sources = next;
					forked = true;
				}
				case "at" -> {
					EntitySelector selector = readSelector(reader);
					List<CommandSourceStack> next = new ArrayList<>();
					for (CommandSourceStack source : sources)
						for (Entity entity : selector.m_121160_(source)) {
							CommandSourceStack at = source.m_81348_(entity.m_20182_()).m_81346_(entity.m_20155_());
							if (entity.m_9236_() instanceof ServerLevel level)
								at = at.m_81327_(level);
							next.add(at);
						}
					sources = next;
					forked = true;
				}
				case "positioned" -> {
					expectSpace(reader);
					Coordinates coordinates = Vec3Argument.m_120841_().parse(reader);
					checkSeparator(reader);
					List<CommandSourceStack> next = new ArrayList<>();
					for (CommandSourceStack source : sources)
						next.add(source.m_81348_(coordinates.m_6955_(source)));
					sources = next;
				}
				case "run" -> {
					expectSpace(reader);
					return run(dispatcher, reader, ctx.getSource(), sources, forked);
				}
				default -> {
					reader.setCursor(start);
					throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument().createWithContext(reader);
				}
			}
			expectSpace(reader);
		}
	}

	private static EntitySelector readSelector(StringReader reader) throws CommandSyntaxException {
		expectSpace(reader);
		EntitySelector selector = EntityArgument.m_91460_().parse(reader);
		checkSeparator(reader);
		return selector;
	}

	/** One space must follow, with more text after it; otherwise the command is incomplete. */
	private static void expectSpace(StringReader reader) throws CommandSyntaxException {
		if (!reader.canRead(2) || reader.peek() != ' ')
			throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand().createWithContext(reader);
		reader.skip();
	}

	private static void checkSeparator(StringReader reader) throws CommandSyntaxException {
		if (reader.canRead() && reader.peek() != ' ')
			throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherExpectedArgumentSeparator().createWithContext(reader);
	}

	private static int run(CommandDispatcher<CommandSourceStack> dispatcher, StringReader reader, CommandSourceStack original, List<CommandSourceStack> sources,
			boolean forked) throws CommandSyntaxException {
		ParseResults<CommandSourceStack> parse = dispatcher.parse(reader, original);
		if (parse.getReader().canRead()) {
			if (parse.getExceptions().size() == 1)
				throw parse.getExceptions().values().iterator().next();
			if (parse.getContext().getRange().isEmpty())
				throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand().createWithContext(parse.getReader());
			throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument().createWithContext(parse.getReader());
		}
		CommandContext<CommandSourceStack> context = parse.getContext().build(reader.getString());
		if (context.getCommand() == null)
			throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand().createWithContext(parse.getReader());
		if (!forked) {
			int result = 0;
			for (CommandSourceStack source : sources)
				result += context.getCommand().run(context.copyFor(source));
			return result;
		}
		int successfulForks = 0;
		for (CommandSourceStack source : sources) {
			try {
				context.getCommand().run(context.copyFor(source));
				successfulForks++;
			} catch (CommandSyntaxException e) {
				// a failing fork is skipped, as in the game
			}
		}
		return successfulForks;
	}
}
