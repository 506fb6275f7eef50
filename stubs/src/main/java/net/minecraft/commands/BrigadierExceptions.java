// Stand-in for Minecraft's BrigadierExceptions: the game's wording of Brigadier's built-in errors.
package net.minecraft.commands;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.BuiltInExceptions;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

/**
 * Only three errors are reworded; the rest keep Brigadier's default text, whereas the game rewords
 * each built-in error.
 */
public class BrigadierExceptions extends BuiltInExceptions {
	private static final SimpleCommandExceptionType UNKNOWN = new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command, see below for error"));
	private static final SimpleCommandExceptionType EXPECTED_BOOL = new SimpleCommandExceptionType(new LiteralMessage("Expected boolean"));
	private static final DynamicCommandExceptionType INVALID_BOOL = new DynamicCommandExceptionType(
			v -> new LiteralMessage("Invalid boolean, expected 'true' or 'false' but found '" + v + "'"));

	@Override
	public SimpleCommandExceptionType dispatcherUnknownCommand() {
		return UNKNOWN;
	}

	@Override
	public SimpleCommandExceptionType readerExpectedBool() {
		return EXPECTED_BOOL;
	}

	@Override
	public DynamicCommandExceptionType readerInvalidBool() {
		return INVALID_BOOL;
	}
}
