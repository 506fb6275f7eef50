// Stand-in for Minecraft's Vec3Argument: an "x y z" position, each part absolute or '~'-relative; a whole absolute
// x or z is centred on its block (+0.5).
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
	private static final SimpleCommandExceptionType ERROR_NOT_COMPLETE = new SimpleCommandExceptionType(new LiteralMessage("Incomplete (expected 3 coordinates)"));
	private static final SimpleCommandExceptionType ERROR_EXPECTED = new SimpleCommandExceptionType(new LiteralMessage("Expected a coordinate"));

	/** vec3 */
	public static Vec3Argument m_120841_() {
		return new Vec3Argument();
	}

	/** getVec3 */
	public static Vec3 m_120844_(CommandContext<CommandSourceStack> context, String name) {
		return context.getArgument(name, Coordinates.class).m_6955_(context.getSource());
	}

	@Override
	public Coordinates parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		double[] v = new double[3];
		boolean[] rel = new boolean[3];
		for (int i = 0; i < 3; i++) {
			if (i > 0) {
				if (!reader.canRead() || reader.peek() != ' ') {
					reader.setCursor(start);
					throw ERROR_NOT_COMPLETE.createWithContext(reader);
				}
				reader.skip();
			}
			if (!reader.canRead())
				throw ERROR_EXPECTED.createWithContext(reader);
			// The game also accepts caret (^) coordinates, taken along the source's facing; this
			// stub reads only absolute and '~' parts, so '^' fails to read as a number.
			rel[i] = reader.peek() == '~';
			if (rel[i])
				reader.skip();
			int at = reader.getCursor();
			v[i] = reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0;
			if (!rel[i] && i != 1 && reader.getString().substring(at, reader.getCursor()).indexOf('.') < 0)
				v[i] += 0.5;
		}
		return source -> {
			Vec3 p = source.m_81371_();
			return new Vec3(v[0] + (rel[0] ? p.f_82479_ : 0), v[1] + (rel[1] ? p.f_82480_ : 0), v[2] + (rel[2] ? p.f_82481_ : 0));
		};
	}
}
