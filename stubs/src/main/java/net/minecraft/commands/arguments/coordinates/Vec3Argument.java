// Stand-in for Minecraft's Vec3Argument: an "x y z" position with '~' relative parts ('^' local form not modelled).
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

public class Vec3Argument implements ArgumentType<Coordinates> {
	private static final SimpleCommandExceptionType ERROR_LOCAL = new SimpleCommandExceptionType(
			new LiteralMessage("Local coordinates (^) are not supported by this stand-in"));
	static final SimpleCommandExceptionType ERROR_NOT_COMPLETE = new SimpleCommandExceptionType(new LiteralMessage("Incomplete (expected 3 coordinates)"));

	private final boolean centerCorrect;

	public Vec3Argument(boolean centerCorrect) {
		this.centerCorrect = centerCorrect;
	}

	/** vec3 */
	public static Vec3Argument m_120841_() {
		return new Vec3Argument(true);
	}

	/** vec3(centerCorrect) */
	public static Vec3Argument m_120847_(boolean centerCorrect) {
		return new Vec3Argument(centerCorrect);
	}

	/** getVec3 */
	public static Vec3 m_120844_(CommandContext<CommandSourceStack> context, String name) {
		return context.getArgument(name, Coordinates.class).m_6955_(context.getSource());
	}

	/** getCoordinates */
	public static Coordinates m_120849_(CommandContext<CommandSourceStack> context, String name) {
		return context.getArgument(name, Coordinates.class);
	}

	@Override
	public Coordinates parse(StringReader reader) throws CommandSyntaxException {
		if (reader.canRead() && reader.peek() == '^')
			throw ERROR_LOCAL.createWithContext(reader);
		return WorldCoordinates.parseDouble(reader, centerCorrect);
	}
}
