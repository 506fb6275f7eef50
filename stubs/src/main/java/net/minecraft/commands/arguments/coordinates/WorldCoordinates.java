// Stand-in for Minecraft's WorldCoordinates: three world coordinates (absolute or '~'-relative).
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

public class WorldCoordinates implements Coordinates {
	private final WorldCoordinate x;
	private final WorldCoordinate y;
	private final WorldCoordinate z;

	public WorldCoordinates(WorldCoordinate x, WorldCoordinate y, WorldCoordinate z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public Vec3 m_6955_(CommandSourceStack source) {
		Vec3 at = source.m_81371_();
		return new Vec3(x.get(at.f_82479_), y.get(at.f_82480_), z.get(at.f_82481_));
	}

	/** Reads "x y z" (stand-in helper; the game's parseDouble). */
	public static WorldCoordinates parseDouble(StringReader reader, boolean centerCorrect) throws CommandSyntaxException {
		int start = reader.getCursor();
		WorldCoordinate x = WorldCoordinate.parseDouble(reader, centerCorrect);
		if (reader.canRead() && reader.peek() == ' ') {
			reader.skip();
			WorldCoordinate y = WorldCoordinate.parseDouble(reader, false);
			if (reader.canRead() && reader.peek() == ' ') {
				reader.skip();
				WorldCoordinate z = WorldCoordinate.parseDouble(reader, centerCorrect);
				return new WorldCoordinates(x, y, z);
			}
		}
		reader.setCursor(start);
		throw Vec3Argument.ERROR_NOT_COMPLETE.createWithContext(reader);
	}
}
