// Stand-in for Brigadier's CommandContextBuilder: collects the matched span and arguments while parsing.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandContextBuilder<S> {
	private final Map<String, Object> arguments = new LinkedHashMap<>();
	private final S source;
	private Command<S> command;
	private StringRange range;

	public CommandContextBuilder(S source, int start) {
		this.source = source;
		this.range = new StringRange(start, start);
	}

	public S getSource() {
		return source;
	}

	public CommandContextBuilder<S> withArgument(String name, Object value) {
		arguments.put(name, value);
		return this;
	}

	public CommandContextBuilder<S> withCommand(Command<S> command) {
		this.command = command;
		return this;
	}

	public CommandContextBuilder<S> withNode(CommandNode<S> node, StringRange range) {
		// The node is ignored here; Brigadier also records it in the builder's parsed-node list
		// with its range.
		this.range = StringRange.encompassing(this.range, range);
		return this;
	}

	public CommandContextBuilder<S> copy() {
		CommandContextBuilder<S> copy = new CommandContextBuilder<>(source, 0);
		copy.command = command;
		copy.arguments.putAll(arguments);
		copy.range = range;
		return copy;
	}

	public StringRange getRange() {
		return range;
	}

	public CommandContext<S> build(String input) {
		return new CommandContext<>(source, input, new LinkedHashMap<>(arguments), command);
	}
}
