// Stand-in for Minecraft's EntitySelectorParser: reads @p/@a/@r/@s/@e with the options type, name, distance,
// limit and sort, or a player name, or an entity UUID.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

public class EntitySelectorParser {
	private static final SimpleCommandExceptionType ERROR_INVALID_NAME_OR_UUID = new SimpleCommandExceptionType(new LiteralMessage("Invalid name or UUID"));
	private static final DynamicCommandExceptionType ERROR_UNKNOWN_SELECTOR_TYPE = new DynamicCommandExceptionType(
			type -> new LiteralMessage("Unknown selector type '" + type + "'"));
	private static final SimpleCommandExceptionType ERROR_MISSING_SELECTOR_TYPE = new SimpleCommandExceptionType(new LiteralMessage("Missing selector type"));
	private static final SimpleCommandExceptionType ERROR_EXPECTED_END_OF_OPTIONS = new SimpleCommandExceptionType(new LiteralMessage("Expected end of options"));
	private static final DynamicCommandExceptionType ERROR_UNKNOWN_OPTION = new DynamicCommandExceptionType(
			option -> new LiteralMessage("Unknown option '" + option + "'"));
	private static final DynamicCommandExceptionType ERROR_EXPECTED_OPTION_VALUE = new DynamicCommandExceptionType(
			option -> new LiteralMessage("Expected value for option '" + option + "'"));
	private static final DynamicCommandExceptionType ERROR_INVALID_ENTITY_TYPE = new DynamicCommandExceptionType(
			type -> new LiteralMessage("Invalid or unknown entity type '" + type + "'"));
	private static final SimpleCommandExceptionType ERROR_LIMIT_TOO_SMALL = new SimpleCommandExceptionType(new LiteralMessage("Limit must be at least 1"));
	private static final DynamicCommandExceptionType ERROR_SORT_UNKNOWN = new DynamicCommandExceptionType(
			sort -> new LiteralMessage("Invalid or unknown sort type '" + sort + "'"));
	private static final SimpleCommandExceptionType ERROR_RANGE_NEGATIVE = new SimpleCommandExceptionType(new LiteralMessage("Distance cannot be negative"));
	private static final SimpleCommandExceptionType ERROR_RANGE_EMPTY = new SimpleCommandExceptionType(new LiteralMessage("Expected value or range of values"));
	private static final SimpleCommandExceptionType ERROR_RANGE_SWAPPED = new SimpleCommandExceptionType(new LiteralMessage("Min cannot be bigger than max"));

	private final StringReader reader;
	private int maxResults;
	private boolean includesEntities;
	private boolean worldLimited;
	private Predicate<Entity> predicate = e -> true;
	private Double minDistance;
	private Double maxDistance;
	private EntitySelector.Order order = EntitySelector.Order.ARBITRARY;
	private boolean currentEntity;
	private String playerName;
	private UUID entityUUID;
	private boolean usesSelectors;

	public EntitySelectorParser(StringReader reader) {
		this.reader = reader;
	}

	/** Stand-in helper (the game's parse). */
	public EntitySelector parse() throws CommandSyntaxException {
		if (reader.canRead() && reader.peek() == '@') {
			reader.skip();
			parseSelector();
		} else {
			parseNameOrUUID();
		}
		return new EntitySelector(maxResults, includesEntities, worldLimited, predicate, minDistance, maxDistance, order, currentEntity, playerName,
				entityUUID, usesSelectors);
	}

	private void parseNameOrUUID() throws CommandSyntaxException {
		int start = reader.getCursor();
		String text = reader.readString();
		try {
			entityUUID = UUID.fromString(text);
			includesEntities = true;
		} catch (IllegalArgumentException e) {
			if (text.isEmpty() || text.length() > 16) {
				reader.setCursor(start);
				throw ERROR_INVALID_NAME_OR_UUID.createWithContext(reader);
			}
			includesEntities = false;
			playerName = text;
		}
		maxResults = 1;
	}

	private void parseSelector() throws CommandSyntaxException {
		usesSelectors = true;
		if (!reader.canRead())
			throw ERROR_MISSING_SELECTOR_TYPE.createWithContext(reader);
		int start = reader.getCursor();
		char type = reader.read();
		switch (type) {
			case 'p' -> {
				maxResults = 1;
				includesEntities = false;
				order = EntitySelector.Order.NEAREST;
				predicate = predicate.and(e -> e instanceof Player && e.m_6084_());
			}
			case 'a' -> {
				maxResults = Integer.MAX_VALUE;
				includesEntities = false;
				predicate = predicate.and(e -> e instanceof Player);
			}
			case 'r' -> {
				maxResults = 1;
				includesEntities = false;
				order = EntitySelector.Order.RANDOM;
				predicate = predicate.and(e -> e instanceof Player);
			}
			case 's' -> {
				maxResults = 1;
				includesEntities = true;
				currentEntity = true;
			}
			case 'e' -> {
				maxResults = Integer.MAX_VALUE;
				includesEntities = true;
				predicate = predicate.and(Entity::m_6084_);
			}
			default -> {
				reader.setCursor(start);
				throw ERROR_UNKNOWN_SELECTOR_TYPE.createWithContext(reader, "@" + type);
			}
		}
		if (reader.canRead() && reader.peek() == '[') {
			reader.skip();
			parseOptions();
		}
	}

	private void parseOptions() throws CommandSyntaxException {
		reader.skipWhitespace();
		while (reader.canRead() && reader.peek() != ']') {
			reader.skipWhitespace();
			int start = reader.getCursor();
			String key = reader.readString();
			if (!isOption(key)) {
				reader.setCursor(start);
				throw ERROR_UNKNOWN_OPTION.createWithContext(reader, key);
			}
			reader.skipWhitespace();
			if (!reader.canRead() || reader.peek() != '=') {
				reader.setCursor(start);
				throw ERROR_EXPECTED_OPTION_VALUE.createWithContext(reader, key);
			}
			reader.skip();
			reader.skipWhitespace();
			handleOption(key);
			reader.skipWhitespace();
			if (reader.canRead()) {
				if (reader.peek() == ',') {
					reader.skip();
					continue;
				}
				if (reader.peek() != ']')
					throw ERROR_EXPECTED_END_OF_OPTIONS.createWithContext(reader);
			}
		}
		if (!reader.canRead())
			throw ERROR_EXPECTED_END_OF_OPTIONS.createWithContext(reader);
		reader.skip();
	}

	private static boolean isOption(String key) {
		return key.equals("type") || key.equals("name") || key.equals("distance") || key.equals("limit") || key.equals("sort");
	}

	private boolean readNegation() {
		reader.skipWhitespace();
		if (reader.canRead() && reader.peek() == '!') {
			reader.skip();
			reader.skipWhitespace();
			return true;
		}
		return false;
	}

	private void handleOption(String key) throws CommandSyntaxException {
		switch (key) {
			case "type" -> {
				boolean inverted = readNegation();
				int start = reader.getCursor();
				ResourceLocation id = ResourceLocationArgument.read(reader);
				String typeName = id.toString();
				boolean isPlayer = typeName.equals("minecraft:player");
				if (!isPlayer && !ForgeRegistries.ENTITY_TYPES.containsKey(id)) {
					reader.setCursor(start);
					throw ERROR_INVALID_ENTITY_TYPE.createWithContext(reader, typeName);
				}
				Predicate<Entity> ofType = isPlayer ? e -> e instanceof Player : e -> {
					ResourceLocation key2 = ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_());
					return key2 != null && key2.toString().equals(typeName);
				};
				predicate = predicate.and(inverted ? ofType.negate() : ofType);
				if (isPlayer && !inverted)
					includesEntities = false;
			}
			case "name" -> {
				boolean inverted = readNegation();
				String name = reader.readString();
				Predicate<Entity> named = e -> e.m_7755_().getString().equals(name);
				predicate = predicate.and(inverted ? named.negate() : named);
			}
			case "distance" -> {
				int start = reader.getCursor();
				Double min = null;
				Double max = null;
				Double first = readRangeNumber();
				if (reader.canRead(2) && reader.peek() == '.' && reader.peek(1) == '.') {
					reader.skip();
					reader.skip();
					min = first;
					max = readRangeNumber();
				} else {
					min = first;
					max = first;
				}
				if (min == null && max == null) {
					reader.setCursor(start);
					throw ERROR_RANGE_EMPTY.createWithContext(reader);
				}
				if (min != null && max != null && min > max) {
					reader.setCursor(start);
					throw ERROR_RANGE_SWAPPED.createWithContext(reader);
				}
				if (min != null && min < 0 || max != null && max < 0) {
					reader.setCursor(start);
					throw ERROR_RANGE_NEGATIVE.createWithContext(reader);
				}
				minDistance = min;
				maxDistance = max;
				worldLimited = true;
			}
			case "limit" -> {
				int start = reader.getCursor();
				int limit = reader.readInt();
				if (limit < 1) {
					reader.setCursor(start);
					throw ERROR_LIMIT_TOO_SMALL.createWithContext(reader);
				}
				maxResults = limit;
			}
			case "sort" -> {
				int start = reader.getCursor();
				String sort = reader.readUnquotedString();
				switch (sort) {
					case "nearest" -> order = EntitySelector.Order.NEAREST;
					case "furthest" -> order = EntitySelector.Order.FURTHEST;
					case "random" -> order = EntitySelector.Order.RANDOM;
					case "arbitrary" -> order = EntitySelector.Order.ARBITRARY;
					default -> {
						reader.setCursor(start);
						throw ERROR_SORT_UNKNOWN.createWithContext(reader, sort);
					}
				}
			}
			default -> throw ERROR_UNKNOWN_OPTION.createWithContext(reader, key);
		}
	}

	/** Reads a number of a range ("1.5" in "1.5..3"), or null when there is none. */
	private Double readRangeNumber() throws CommandSyntaxException {
		int start = reader.getCursor();
		while (reader.canRead() && isAllowedRangeChar())
			reader.skip();
		String text = reader.getString().substring(start, reader.getCursor());
		if (text.isEmpty())
			return null;
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			reader.setCursor(start);
			throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.readerInvalidDouble().createWithContext(reader, text);
		}
	}

	private boolean isAllowedRangeChar() {
		char c = reader.peek();
		if (c >= '0' && c <= '9' || c == '-')
			return true;
		if (c != '.')
			return false;
		return !reader.canRead(2) || reader.peek(1) != '.';
	}
}
