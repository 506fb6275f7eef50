// Stand-in for Forge's FakePlayerFactory: one cached fake player per level and name.
package net.minecraftforge.common.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;

public class FakePlayerFactory {
	private static final UUID MINECRAFT_UUID = UUID.fromString("41C82C87-7AfB-4024-BA57-13D2C99CAE77");
	private static final Map<String, FakePlayer> FAKE_PLAYERS = new HashMap<>();

	public static FakePlayer getMinecraft(ServerLevel level) {
		return get(level, "[Minecraft]", MINECRAFT_UUID);
	}

	/** Stand-in form of get(ServerLevel, GameProfile). */
	public static synchronized FakePlayer get(ServerLevel level, String name, UUID uuid) {
		String key = System.identityHashCode(level) + "/" + name + "/" + uuid;
		FakePlayer p = FAKE_PLAYERS.get(key);
		if (p == null || p.m_9236_() != level) {
			p = new FakePlayer(level, name, uuid);
			FAKE_PLAYERS.put(key, p);
		}
		return p;
	}

	public static synchronized void unloadLevel(ServerLevel level) {
		FAKE_PLAYERS.values().removeIf(p -> p.m_9236_() == level);
	}
}
