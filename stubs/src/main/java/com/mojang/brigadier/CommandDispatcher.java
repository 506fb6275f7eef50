// Stand-in for Brigadier's CommandDispatcher: holds the command tree, parses input against it and runs the result.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
	public static final String ARGUMENT_SEPARATOR = " ";
	public static final char ARGUMENT_SEPARATOR_CHAR = ' ';

	private final RootCommandNode<S> root;

	public CommandDispatcher(RootCommandNode<S> root) {
		this.root = root;
	}

	public CommandDispatcher() {
		this(new RootCommandNode<>());
	}

	/** Adds the literal's tree under the root, merging with an existing literal of the same name. */
	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> build = command.build();
		root.addChild(build);
		return build;
	}

	public RootCommandNode<S> getRoot() {
		return root;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		return execute(new StringReader(input), source);
	}

	public int execute(StringReader input, S source) throws CommandSyntaxException {
		return execute(parse(input, source));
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
		String command = parse.getReader().getString();
		CommandContext<S> original = parse.getContext().build(command);
		if (original.getCommand() == null)
			throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand().createWithContext(parse.getReader());
		return original.getCommand().run(original);
	}

	public ParseResults<S> parse(String command, S source) {
		return parse(new StringReader(command), source);
	}

	public ParseResults<S> parse(StringReader command, S source) {
		CommandContextBuilder<S> context = new CommandContextBuilder<>(this, source, root, command.getCursor());
		return parseNodes(root, command, context);
	}

	private ParseResults<S> parseNodes(CommandNode<S> node, StringReader originalReader, CommandContextBuilder<S> contextSoFar) {
		S source = contextSoFar.getSource();
		Map<CommandNode<S>, CommandSyntaxException> errors = null;
		List<ParseResults<S>> potentials = null;
		int cursor = originalReader.getCursor();

		for (CommandNode<S> child : node.getRelevantNodes(originalReader)) {
			if (!child.canUse(source))
				continue;
			CommandContextBuilder<S> context = contextSoFar.copy();
			StringReader reader = new StringReader(originalReader);
			try {
				child.parse(reader, context);
				if (reader.canRead() && reader.peek() != ARGUMENT_SEPARATOR_CHAR)
					throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherExpectedArgumentSeparator().createWithContext(reader);
			} catch (CommandSyntaxException ex) {
				if (errors == null)
					errors = new LinkedHashMap<>();
				errors.put(child, ex);
				reader.setCursor(cursor);
				continue;
			}

			context.withCommand(child.getCommand());
			if (reader.canRead(2)) {
				reader.skip();
				ParseResults<S> parse = parseNodes(child, reader, context);
				if (potentials == null)
					potentials = new ArrayList<>(1);
				potentials.add(parse);
			} else {
				if (potentials == null)
					potentials = new ArrayList<>(1);
				potentials.add(new ParseResults<>(context, reader, Collections.emptyMap()));
			}
		}

		if (potentials != null) {
			if (potentials.size() > 1) {
				potentials.sort((a, b) -> {
					if (!a.getReader().canRead() && b.getReader().canRead())
						return -1;
					if (a.getReader().canRead() && !b.getReader().canRead())
						return 1;
					if (a.getExceptions().isEmpty() && !b.getExceptions().isEmpty())
						return -1;
					if (!a.getExceptions().isEmpty() && b.getExceptions().isEmpty())
						return 1;
					return 0;
				});
			}
			return potentials.get(0);
		}
		return new ParseResults<>(contextSoFar, originalReader, errors == null ? Collections.emptyMap() : errors);
	}

	/** Usage lines of a node's children, e.g. for help text. */
	public String[] getAllUsage(CommandNode<S> node, S source, boolean restricted) {
		List<String> result = new ArrayList<>();
		collectUsage(node, source, result, "", restricted);
		return result.toArray(new String[0]);
	}

	private void collectUsage(CommandNode<S> node, S source, List<String> result, String prefix, boolean restricted) {
		if (restricted && !node.canUse(source))
			return;
		if (node.getCommand() != null)
			result.add(prefix);
		for (CommandNode<S> child : node.getChildren())
			collectUsage(child, source, result, prefix.isEmpty() ? child.getUsageText() : prefix + ARGUMENT_SEPARATOR + child.getUsageText(), restricted);
	}
}
