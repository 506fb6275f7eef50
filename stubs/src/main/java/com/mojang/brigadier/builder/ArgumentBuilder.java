// Stand-in for Brigadier's ArgumentBuilder: fluent then/executes/requires, building a CommandNode.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final RootCommandNode<S> arguments = new RootCommandNode<>();
	protected Command<S> command;
	protected Predicate<S> requirement = s -> true;

	/**
	 * Brigadier's builder also has then(CommandNode), redirect, fork and forward; this stub has
	 * none.
	 */
	@SuppressWarnings("unchecked")
	public T then(ArgumentBuilder<S, ?> argument) {
		arguments.addChild(argument.build());
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T executes(Command<S> command) {
		this.command = command;
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return (T) this;
	}

	protected <N extends CommandNode<S>> N withChildren(N node) {
		arguments.getChildren().forEach(node::addChild);
		return node;
	}

	public abstract CommandNode<S> build();
}
