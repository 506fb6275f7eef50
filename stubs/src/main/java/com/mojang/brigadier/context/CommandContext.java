// Stand-in for Brigadier's CommandContext: the source, parsed arguments and input handed to a command.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.List;
import java.util.Map;

public class CommandContext<S> {
	private final S source;
	private final String input;
	private final Command<S> command;
	private final Map<String, ParsedArgument<S, ?>> arguments;
	private final CommandNode<S> rootNode;
	private final List<ParsedCommandNode<S>> nodes;
	private final StringRange range;

	public CommandContext(S source, String input, Map<String, ParsedArgument<S, ?>> arguments, Command<S> command, CommandNode<S> rootNode,
			List<ParsedCommandNode<S>> nodes, StringRange range) {
		this.source = source;
		this.input = input;
		this.arguments = arguments;
		this.command = command;
		this.rootNode = rootNode;
		this.nodes = nodes;
		this.range = range;
	}

	/** The same parse with another source (what "execute as" does for each target). */
	public CommandContext<S> copyFor(S source) {
		if (this.source == source)
			return this;
		return new CommandContext<>(source, input, arguments, command, rootNode, nodes, range);
	}

	public S getSource() {
		return source;
	}

	public Command<S> getCommand() {
		return command;
	}

	@SuppressWarnings("unchecked")
	public <V> V getArgument(String name, Class<V> clazz) {
		ParsedArgument<S, ?> argument = arguments.get(name);
		if (argument == null)
			throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
		Object result = argument.getResult();
		if (wrap(clazz).isAssignableFrom(result.getClass()))
			return (V) result;
		throw new IllegalArgumentException("Argument '" + name + "' is defined as " + result.getClass().getSimpleName() + ", not " + clazz);
	}

	private static Class<?> wrap(Class<?> clazz) {
		if (!clazz.isPrimitive())
			return clazz;
		if (clazz == int.class)
			return Integer.class;
		if (clazz == double.class)
			return Double.class;
		if (clazz == boolean.class)
			return Boolean.class;
		if (clazz == float.class)
			return Float.class;
		if (clazz == long.class)
			return Long.class;
		if (clazz == short.class)
			return Short.class;
		if (clazz == byte.class)
			return Byte.class;
		if (clazz == char.class)
			return Character.class;
		return Void.class;
	}

	public boolean hasArgument(String name) {
		return arguments.containsKey(name);
	}

	public CommandNode<S> getRootNode() {
		return rootNode;
	}

	public List<ParsedCommandNode<S>> getNodes() {
		return nodes;
	}

	public StringRange getRange() {
		return range;
	}

	public String getInput() {
		return input;
	}
}
