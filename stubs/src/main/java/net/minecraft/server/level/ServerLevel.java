// Stand-in for Minecraft's ServerLevel: the server's one world (the overworld), with its saved data.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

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

	@Override
	public ServerLevel m_6018_() {
		return this;
	}

	/** getDataStorage */
	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	/** getEntity(UUID) */
	@Nullable
	public Entity m_8791_(UUID id) {
		for (Entity e : standinEntities())
			if (e.m_20148_().equals(id) && !e.m_213877_())
				return e;
		return null;
	}

	/** getAllEntities */
	public Iterable<Entity> m_8583_() {
		List<Entity> out = new ArrayList<>();
		for (Entity e : standinEntities())
			if (!e.m_213877_())
				out.add(e);
		return out;
	}

	@Override
	public List<ServerPlayer> m_6907_() {
		List<ServerPlayer> out = new ArrayList<>();
		for (Entity e : standinEntities())
			if (e instanceof ServerPlayer p && !p.m_213877_())
				out.add(p);
		return out;
	}

	/** getPlayers(predicate) */
	public List<ServerPlayer> m_8795_(Predicate<? super ServerPlayer> pred) {
		List<ServerPlayer> out = new ArrayList<>();
		for (ServerPlayer p : m_6907_())
			if (pred.test(p))
				out.add(p);
		return out;
	}

	/** getSeed */
	public long m_7328_() {
		return 0L;
	}

	/** tick: entities, block entities, cleanup, time */
	public void m_8793_(BooleanSupplier haveTime) {
		standinTick();
	}

	@Override
	public String toString() {
		return "ServerLevel[overworld]";
	}
}
