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
	private static final DynamicCommandExceptionType ERROR_UNKNOWN_TYPE = new DynamicCommandExceptionType(
			id -> new LiteralMessage("Can't find element '" + id + "' of type 'minecraft:entity_type'"));

	/** An entity type id ("minecraft" when no namespace) that must name a registered type. */
	private static final ArgumentType<EntityType<?>> ENTITY_TYPE = (StringReader reader) -> {
		int start = reader.getCursor();
		while (reader.canRead() && "0123456789abcdefghijklmnopqrstuvwxyz_:/.-".indexOf(reader.peek()) >= 0)
			reader.skip();
		String text = reader.getString().substring(start, reader.getCursor());
		ResourceLocation id = null;
		try {
			id = new ResourceLocation(text);
		} catch (RuntimeException invalid) {
		}
		// Any registered type is accepted here, the player type included; the game rejects types
		// that cannot be summoned.
		if (id == null || !ForgeRegistries.ENTITY_TYPES.containsKey(id)) {
			reader.setCursor(start);
			throw ERROR_UNKNOWN_TYPE.createWithContext(reader, id == null ? text : id);
		}
		return ForgeRegistries.ENTITY_TYPES.getValue(id);
	};

	/** Stand-in helper (the game's register). */
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.m_82127_("summon").requires(s -> s.m_6761_(2))
				.then(Commands.m_82129_("entity", ENTITY_TYPE)
						.executes(ctx -> spawnEntity(ctx.getSource(), ctx.getArgument("entity", EntityType.class), ctx.getSource().m_81371_()))
						.then(Commands.m_82129_("pos", Vec3Argument.m_120841_())
								.executes(ctx -> spawnEntity(ctx.getSource(), ctx.getArgument("entity", EntityType.class), Vec3Argument.m_120844_(ctx, "pos"))))));
	}

	/** Creates the entity at pos, runs a mob's finalizeSpawn (COMMAND) and adds it to the level. */
	private static int spawnEntity(CommandSourceStack source, EntityType<?> type, Vec3 pos) throws CommandSyntaxException {
		// Unlike the game, the position is not checked against the world's spawnable bounds, and
		// no entity NBT argument exists.
		ServerLevel level = source.m_81372_();
		Entity entity = level == null ? null : type.m_20615_(level);
		if (entity == null)
			throw ERROR_FAILED.create();
		entity.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, entity.m_146908_(), entity.m_146909_());
		if (entity instanceof Mob mob)
			mob.m_6518_(level, level.m_6436_(BlockPos.m_274561_(pos.f_82479_, pos.f_82480_, pos.f_82481_)), MobSpawnType.COMMAND, null, null);
		if (!level.m_7967_(entity))
			throw ERROR_DUPLICATE_UUID.create();
		String name = entity.m_5446_().getString();
		source.m_288197_(() -> Component.m_237113_("Summoned new " + name), true);
		return 1;
	}
}
