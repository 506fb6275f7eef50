// Stand-in for Forge's FakePlayerFactory: one cached "[Minecraft]" fake player per level.
package net.minecraftforge.common.util;

import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import net.minecraft.server.level.ServerLevel;

public class FakePlayerFactory {
	private static final UUID MINECRAFT_UUID = UUID.fromString("41C82C87-7AfB-4024-BA57-13D2C99CAE77");
	private static final Map<ServerLevel, FakePlayer> FAKE_PLAYERS = new WeakHashMap<>();

	public static synchronized FakePlayer getMinecraft(ServerLevel level) {
		return FAKE_PLAYERS.computeIfAbsent(level, l -> new FakePlayer(l, "[Minecraft]", MINECRAFT_UUID));
	}
}
