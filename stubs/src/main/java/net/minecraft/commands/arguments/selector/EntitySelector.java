// Stand-in for Minecraft's EntitySelector: @s, @p, @a, @e (no [options]), a player name or an entity UUID, resolved
// against the server's players and the source's level.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EntitySelector {
	private static final SimpleCommandExceptionType ERROR_INVALID_NAME_OR_UUID = new SimpleCommandExceptionType(new LiteralMessage("Invalid name or UUID"));
	private static final SimpleCommandExceptionType ERROR_MISSING_SELECTOR_TYPE = new SimpleCommandExceptionType(new LiteralMessage("Missing selector type"));
	private static final DynamicCommandExceptionType ERROR_UNKNOWN_SELECTOR_TYPE = new DynamicCommandExceptionType(
			type -> new LiteralMessage("Unknown selector type '" + type + "'"));

	/** At most one result (@s, @p, a name or a UUID). */
	public final boolean single;
	/** Any entity, not only players (@s, @e, a UUID). */
	public final boolean includesEntities;
	/** @s */
	public final boolean self;
	private final boolean nearest;
	private final Predicate<Entity> predicate;

	/** Reads a selector at the reader (stand-in for the game's EntitySelectorParser). */
	public EntitySelector(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		if (!reader.canRead() || reader.peek() != '@') {
			String text = reader.readString();
			UUID uuid = null;
			try {
				uuid = UUID.fromString(text);
			} catch (IllegalArgumentException e) {
				if (text.isEmpty() || text.length() > 16) {
					reader.setCursor(start);
					throw ERROR_INVALID_NAME_OR_UUID.createWithContext(reader);
				}
			}
			UUID id = uuid;
			single = true;
			includesEntities = id != null;
			self = nearest = false;
			predicate = id != null ? e -> id.equals(e.m_20148_()) : e -> e.m_7755_().getString().equalsIgnoreCase(text);
			return;
		}
		reader.skip();
		if (!reader.canRead())
			throw ERROR_MISSING_SELECTOR_TYPE.createWithContext(reader);
		char type = reader.read();
		// The game also accepts @r (a random player); this stub rejects it as an unknown type.
		if ("spae".indexOf(type) < 0) {
			reader.setCursor(start + 1);
			throw ERROR_UNKNOWN_SELECTOR_TYPE.createWithContext(reader, "@" + type);
		}
		self = type == 's';
		nearest = type == 'p';
		single = self || nearest;
		includesEntities = self || type == 'e';
		predicate = type == 'a' ? e -> true : Entity::m_6084_;
	}

	/** findEntities */
	public List<? extends Entity> m_121160_(CommandSourceStack source) {
		// The game's findEntities throws when the source may not use selectors; this stub checks
		// no permission.
		List<Entity> found = new ArrayList<>();
		if (self) {
			if (source.m_81373_() != null)
				found.add(source.m_81373_());
			return found;
		}
		// The game searches every level for @e and UUID targets when no options limit the area;
		// this stub searches just one level.
		ServerLevel level = source.m_81372_() != null ? source.m_81372_() : source.m_81377_().m_129783_();
		for (Entity e : includesEntities ? level.m_8583_() : source.m_81377_().getPlayers())
			if (predicate.test(e))
				found.add(e);
		if (nearest)
			found.sort(Comparator.comparingDouble(e -> e.m_20238_(source.m_81371_())));
		return single && found.size() > 1 ? found.subList(0, 1) : found;
	}

	/** findPlayers */
	public List<ServerPlayer> m_121166_(CommandSourceStack source) {
		List<ServerPlayer> players = new ArrayList<>();
		for (Entity e : m_121160_(source))
			if (e instanceof ServerPlayer p)
				players.add(p);
		return players;
	}
}
