// Stand-in for Brigadier's BuiltInExceptions: Brigadier's own English messages for the errors it raises.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;

public class BuiltInExceptions {
	private static SimpleCommandExceptionType simple(String text) {
		return new SimpleCommandExceptionType(new LiteralMessage(text));
	}

	private static DynamicCommandExceptionType dynamic(String before, String after) {
		return new DynamicCommandExceptionType(value -> new LiteralMessage(before + value + after));
	}

	/**
	 * Each call builds a new type object in this stub; Brigadier returns one shared instance per
	 * error, so its types compare by identity.
	 */
	public Dynamic2CommandExceptionType doubleTooLow() {
		return new Dynamic2CommandExceptionType((found, min) -> new LiteralMessage("Double must not be less than " + min + ", found " + found));
	}


	public DynamicCommandExceptionType literalIncorrect() {
		return dynamic("Expected literal ", "");
	}

	public SimpleCommandExceptionType readerExpectedEndOfQuote() {
		return simple("Unclosed quoted string");
	}

	public DynamicCommandExceptionType readerInvalidEscape() {
		return dynamic("Invalid escape sequence '", "' in quoted string");
	}

	public DynamicCommandExceptionType readerInvalidBool() {
		return dynamic("Invalid bool, expected true or false but found '", "'");
	}

	public SimpleCommandExceptionType readerExpectedBool() {
		return simple("Expected bool");
	}

	public DynamicCommandExceptionType readerInvalidInt() {
		return dynamic("Invalid integer '", "'");
	}

	public SimpleCommandExceptionType readerExpectedInt() {
		return simple("Expected integer");
	}

	public DynamicCommandExceptionType readerInvalidDouble() {
		return dynamic("Invalid double '", "'");
	}

	public SimpleCommandExceptionType readerExpectedDouble() {
		return simple("Expected double");
	}

	public SimpleCommandExceptionType dispatcherUnknownCommand() {
		return simple("Unknown command");
	}

	public SimpleCommandExceptionType dispatcherUnknownArgument() {
		return simple("Incorrect argument for command");
	}

	public SimpleCommandExceptionType dispatcherExpectedArgumentSeparator() {
		return simple("Expected whitespace to end one argument, but found trailing data");
	}
}
