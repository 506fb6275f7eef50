// Stand-in for Minecraft's WorldCoordinate: one absolute or '~'-relative coordinate.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class WorldCoordinate {
	static final SimpleCommandExceptionType ERROR_EXPECTED_DOUBLE = new SimpleCommandExceptionType(new LiteralMessage("Expected a coordinate"));
	static final SimpleCommandExceptionType ERROR_MIXED_TYPE = new SimpleCommandExceptionType(
			new LiteralMessage("Cannot mix world & local coordinates (everything must either use ^ or not)"));

	private final boolean relative;
	private final double value;

	public WorldCoordinate(boolean relative, double value) {
		this.relative = relative;
		this.value = value;
	}

	/** The coordinate given the source's value on that axis (stand-in helper; the game's get). */
	public double get(double sourceValue) {
		return relative ? value + sourceValue : value;
	}

	/** Reads "~", "~n" or "n"; a whole number is centred on its block (+0.5) when centerCorrect. */
	public static WorldCoordinate parseDouble(StringReader reader, boolean centerCorrect) throws CommandSyntaxException {
		if (reader.canRead() && reader.peek() == '^')
			throw ERROR_MIXED_TYPE.createWithContext(reader);
		if (!reader.canRead())
			throw ERROR_EXPECTED_DOUBLE.createWithContext(reader);
		boolean relative = false;
		if (reader.peek() == '~') {
			relative = true;
			reader.skip();
		}
		int start = reader.getCursor();
		double value = reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0.0;
		String text = reader.getString().substring(start, reader.getCursor());
		if (relative && text.isEmpty())
			return new WorldCoordinate(true, 0.0);
		if (!text.contains(".") && !relative && centerCorrect)
			value += 0.5;
		return new WorldCoordinate(relative, value);
	}

	public boolean isRelative() {
		return relative;
	}
}
