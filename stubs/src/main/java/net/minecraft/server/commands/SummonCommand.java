// Stand-in for Minecraft's SummonCommand: "summon <entity> [<pos>]" creates the entity in the source's level.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class SummonCommand {
	private static final SimpleCommandExceptionType ERROR_FAILED = new SimpleCommandExceptionType(new LiteralMessage("Unable to summon entity"));
	private static final SimpleCommandExceptionType ERROR_DUPLICATE_UUID = new SimpleCommandExceptionType(
			new LiteralMessage("Unable to summon entity due to duplicate UUIDs"));
	private static final SimpleCommandExceptionType INVALID_POSITION = new SimpleCommandExceptionType(new LiteralMessage("Invalid position for summon"));
	private static final DynamicCommandExceptionType ERROR_UNKNOWN_TYPE = new DynamicCommandExceptionType(
			id -> new LiteralMessage("Can't find element '" + id + "' of type 'minecraft:entity_type'"));

	/** An entity type id that must name a registered type (checked while parsing, as the game does). */
	private static final class EntityTypeArgument implements ArgumentType<EntityType<?>> {
		@Override
		public EntityType<?> parse(StringReader reader) throws CommandSyntaxException {
			int start = reader.getCursor();
			ResourceLocation id = ResourceLocationArgument.read(reader);
			EntityType<?> type = ForgeRegistries.ENTITY_TYPES.containsKey(id) ? ForgeRegistries.ENTITY_TYPES.getValue(id) : null;
			if (type == null) {
				reader.setCursor(start);
				throw ERROR_UNKNOWN_TYPE.createWithContext(reader, id);
			}
			return type;
		}
	}

	/** Stand-in helper (the game's register). */
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.m_82127_("summon").requires(s -> s.m_6761_(2))
				.then(Commands.m_82129_("entity", new EntityTypeArgument())
						.executes(ctx -> spawnEntity(ctx.getSource(), ctx.getArgument("entity", EntityType.class), ctx.getSource().m_81371_()))
						.then(Commands.m_82129_("pos", Vec3Argument.m_120841_())
								.executes(ctx -> spawnEntity(ctx.getSource(), ctx.getArgument("entity", EntityType.class), Vec3Argument.m_120844_(ctx, "pos"))))));
	}

	/** Creates the entity at pos, runs a mob's finalizeSpawn (COMMAND) and adds it to the level. */
	private static int spawnEntity(CommandSourceStack source, EntityType<?> type, Vec3 pos) throws CommandSyntaxException {
		ServerLevel level = source.m_81372_();
		if (level == null)
			throw ERROR_FAILED.create();
		if (Math.abs(pos.f_82479_) > 3.0E7 || Math.abs(pos.f_82481_) > 3.0E7 || Math.abs(pos.f_82480_) > 2.0E7)
			throw INVALID_POSITION.create();
		Entity entity = type.m_20615_(level);
		if (entity == null)
			throw ERROR_FAILED.create();
		entity.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, entity.m_146908_(), entity.m_146909_());
		if (entity instanceof Mob mob) {
			BlockPos at = BlockPos.m_274561_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
			mob.m_6518_(level, level.m_6436_(at), MobSpawnType.COMMAND, null, null);
		}
		if (!level.m_7967_(entity))
			throw ERROR_DUPLICATE_UUID.create();
		Component name = entity.m_5446_();
		source.m_288197_(() -> Component.m_237113_("Summoned new " + name.getString()), true);
		return 1;
	}
}
