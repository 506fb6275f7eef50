// Stand-in for Brigadier's CommandDispatcher: holds the command tree, parses input against it and runs the result.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final RootCommandNode<S> root = new RootCommandNode<>();

	/** Adds the literal's tree under the root, merging with an existing literal of the same name. */
	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> build = command.build();
		root.addChild(build);
		return build;
	}

	/** Runs a parse: errors when input is left over or the last node has no command. */
	public int execute(ParseResults<S> parse) throws CommandSyntaxException {
		if (parse.getReader().canRead()) {
			if (parse.getExceptions().size() == 1)
				throw parse.getExceptions().values().iterator().next();
			else if (parse.getContext().getRange().isEmpty())
				throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand().createWithContext(parse.getReader());
			else
				throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument().createWithContext(parse.getReader());
		}
		CommandContext<S> context = parse.getContext().build(parse.getReader().getString());
		if (context.getCommand() == null)
			throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand().createWithContext(parse.getReader());
		return context.getCommand().run(context);
	}

	public ParseResults<S> parse(String command, S source) {
		return parse(new StringReader(command), source);
	}

	public ParseResults<S> parse(StringReader command, S source) {
		return parseNodes(root, command, new CommandContextBuilder<>(source, command.getCursor()));
	}

	/** Tries each relevant child the source may use; prefers a parse that read everything, then one without errors. */
	private ParseResults<S> parseNodes(CommandNode<S> node, StringReader originalReader, CommandContextBuilder<S> contextSoFar) {
		Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
		ParseResults<S> best = null;
		for (CommandNode<S> child : node.getRelevantNodes(originalReader)) {
			if (!child.canUse(contextSoFar.getSource()))
				continue;
			CommandContextBuilder<S> context = contextSoFar.copy();
			StringReader reader = new StringReader(originalReader);
			try {
				child.parse(reader, context);
				if (reader.canRead() && reader.peek() != ' ')
					throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherExpectedArgumentSeparator().createWithContext(reader);
			} catch (CommandSyntaxException ex) {
				errors.put(child, ex);
				continue;
			}
			context.withCommand(child.getCommand());
			ParseResults<S> parse;
			if (reader.canRead(2)) {
				reader.skip();
				parse = parseNodes(child, reader, context);
			} else {
				parse = new ParseResults<>(context, reader, Map.of());
			}
			if (best == null || rank(parse) < rank(best))
				best = parse;
		}
		return best != null ? best : new ParseResults<>(contextSoFar, originalReader, errors);
	}

	private static int rank(ParseResults<?> parse) {
		return (parse.getReader().canRead() ? 2 : 0) + (parse.getExceptions().isEmpty() ? 0 : 1);
	}
}
