// Stand-in for Minecraft's EntitySelector: a parsed @s/@p/@a/@r/@e selector, player name or UUID, resolved
// against the server's players and level entities.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntitySelector {
	private static final SimpleCommandExceptionType ERROR_NOT_SINGLE_ENTITY = new SimpleCommandExceptionType(
			new LiteralMessage("Only one entity is allowed, but the provided selector allows more than one"));
	private static final SimpleCommandExceptionType NO_ENTITIES_FOUND = new SimpleCommandExceptionType(new LiteralMessage("No entity was found"));
	private static final SimpleCommandExceptionType NO_PLAYERS_FOUND = new SimpleCommandExceptionType(new LiteralMessage("No player was found"));
	private static final SimpleCommandExceptionType ERROR_SELECTORS_NOT_ALLOWED = new SimpleCommandExceptionType(new LiteralMessage("Selector not allowed"));

	/** Sort orders a selector can ask for. */
	public enum Order {
		ARBITRARY, NEAREST, FURTHEST, RANDOM
	}

	private final int maxResults;
	private final boolean includesEntities;
	private final boolean worldLimited;
	private final Predicate<Entity> predicate;
	@Nullable
	private final Double minDistance;
	@Nullable
	private final Double maxDistance;
	private final Order order;
	private final boolean currentEntity;
	@Nullable
	private final String playerName;
	@Nullable
	private final UUID entityUUID;
	private final boolean usesSelector;

	EntitySelector(int maxResults, boolean includesEntities, boolean worldLimited, Predicate<Entity> predicate, @Nullable Double minDistance,
			@Nullable Double maxDistance, Order order, boolean currentEntity, @Nullable String playerName, @Nullable UUID entityUUID, boolean usesSelector) {
		this.maxResults = maxResults;
		this.includesEntities = includesEntities;
		this.worldLimited = worldLimited;
		this.predicate = predicate;
		this.minDistance = minDistance;
		this.maxDistance = maxDistance;
		this.order = order;
		this.currentEntity = currentEntity;
		this.playerName = playerName;
		this.entityUUID = entityUUID;
		this.usesSelector = usesSelector;
	}

	/** Stand-in helper (the game's getMaxResults). */
	public int getMaxResults() {
		return maxResults;
	}

	/** Stand-in helper (the game's includesEntities). */
	public boolean includesEntities() {
		return includesEntities;
	}

	/** Stand-in helper (the game's isSelfSelector). */
	public boolean isSelfSelector() {
		return currentEntity;
	}

	/** Stand-in helper (the game's isWorldLimited). */
	public boolean isWorldLimited() {
		return worldLimited;
	}

	/** Stand-in helper (the game's usesSelector). */
	public boolean usesSelector() {
		return usesSelector;
	}

	private void checkPermissions(CommandSourceStack source) throws CommandSyntaxException {
		if (usesSelector && !source.m_6761_(2))
			throw ERROR_SELECTORS_NOT_ALLOWED.create();
	}

	/** findSingleEntity */
	public Entity m_121139_(CommandSourceStack source) throws CommandSyntaxException {
		checkPermissions(source);
		List<? extends Entity> list = m_121160_(source);
		if (list.isEmpty())
			throw NO_ENTITIES_FOUND.create();
		if (list.size() > 1)
			throw ERROR_NOT_SINGLE_ENTITY.create();
		return list.get(0);
	}

	/** findSinglePlayer */
	public ServerPlayer m_121163_(CommandSourceStack source) throws CommandSyntaxException {
		checkPermissions(source);
		List<ServerPlayer> list = m_121166_(source);
		if (list.size() != 1)
			throw NO_PLAYERS_FOUND.create();
		return list.get(0);
	}

	/** findEntities */
	public List<? extends Entity> m_121160_(CommandSourceStack source) throws CommandSyntaxException {
		checkPermissions(source);
		if (!includesEntities)
			return m_121166_(source);
		if (playerName != null) {
			ServerPlayer player = playerByName(source.m_81377_(), playerName);
			return player == null ? Collections.emptyList() : Collections.singletonList(player);
		}
		if (entityUUID != null) {
			for (ServerLevel level : levels(source, false)) {
				Entity entity = level.m_8791_(entityUUID);
				if (entity != null)
					return Collections.singletonList(entity);
			}
			return Collections.emptyList();
		}
		Vec3 position = source.m_81371_();
		if (currentEntity) {
			Entity self = source.m_81373_();
			return self != null && matches(self, position) ? Collections.singletonList(self) : Collections.emptyList();
		}
		List<Entity> found = new ArrayList<>();
		for (ServerLevel level : levels(source, worldLimited))
			for (Entity entity : level.m_8583_())
				if (matches(entity, position))
					found.add(entity);
		return sortAndLimit(position, found);
	}

	/** findPlayers */
	public List<ServerPlayer> m_121166_(CommandSourceStack source) throws CommandSyntaxException {
		checkPermissions(source);
		MinecraftServer server = source.m_81377_();
		if (playerName != null) {
			ServerPlayer player = playerByName(server, playerName);
			return player == null ? Collections.emptyList() : Collections.singletonList(player);
		}
		if (entityUUID != null) {
			for (ServerPlayer player : players(server))
				if (entityUUID.equals(player.m_20148_()))
					return Collections.singletonList(player);
			return Collections.emptyList();
		}
		Vec3 position = source.m_81371_();
		if (currentEntity) {
			if (source.m_81373_() instanceof ServerPlayer self && matches(self, position))
				return Collections.singletonList(self);
			return Collections.emptyList();
		}
		List<ServerPlayer> found = new ArrayList<>();
		for (ServerPlayer player : players(server)) {
			if (worldLimited && player.m_9236_() != source.m_81372_())
				continue;
			if (matches(player, position))
				found.add(player);
		}
		return sortAndLimit(position, found);
	}

	private boolean matches(Entity entity, Vec3 position) {
		if (!predicate.test(entity))
			return false;
		if (minDistance != null || maxDistance != null) {
			double distanceSqr = entity.m_20238_(position);
			if (minDistance != null && distanceSqr < minDistance * minDistance)
				return false;
			if (maxDistance != null && distanceSqr > maxDistance * maxDistance)
				return false;
		}
		return true;
	}

	private <T extends Entity> List<T> sortAndLimit(Vec3 position, List<T> entities) {
		switch (order) {
			case NEAREST -> entities.sort(Comparator.comparingDouble(e -> e.m_20238_(position)));
			case FURTHEST -> entities.sort(Comparator.comparingDouble((T e) -> e.m_20238_(position)).reversed());
			case RANDOM -> Collections.shuffle(entities);
			default -> {
			}
		}
		return entities.size() > maxResults ? new ArrayList<>(entities.subList(0, maxResults)) : entities;
	}

	private static List<ServerPlayer> players(@Nullable MinecraftServer server) {
		return server == null ? Collections.emptyList() : server.getPlayers();
	}

	@Nullable
	private static ServerPlayer playerByName(@Nullable MinecraftServer server, String name) {
		for (ServerPlayer player : players(server))
			if (player.m_7755_().getString().equalsIgnoreCase(name))
				return player;
		return null;
	}

	private static List<ServerLevel> levels(CommandSourceStack source, boolean onlySourceLevel) {
		List<ServerLevel> levels = new ArrayList<>();
		if (source.m_81372_() != null)
			levels.add(source.m_81372_());
		if (!onlySourceLevel && source.m_81377_() != null) {
			ServerLevel overworld = source.m_81377_().m_129783_();
			if (overworld != null && !levels.contains(overworld))
				levels.add(overworld);
		}
		return levels;
	}
}
