// Stand-in for Minecraft's ServerLevel: the server's one world (the overworld), with its saved data.
package net.minecraft.server.level;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();

	public ServerLevel(MinecraftServer server) {
		this.server = server;
	}

	@Override
	public boolean m_5776_() {
		return false;
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	/** getDataStorage */
	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	/** getEntity(UUID) */
	@Nullable
	public Entity m_8791_(UUID id) {
		for (Entity e : m_8583_())
			if (e.m_20148_().equals(id))
				return e;
		return null;
	}

	/** getAllEntities */
	public Iterable<Entity> m_8583_() {
		// Copies the stub's entities at call time and drops removed ones, so later additions or
		// removals don't show, unlike the game's live view.
		return standinEntities().stream().filter(e -> !e.m_213877_()).toList();
	}

	@Override
	public String toString() {
		return "ServerLevel[overworld]";
	}
}
