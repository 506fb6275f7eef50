// Stand-in for Minecraft's MinecraftServer: one in-process server with one level (the overworld), its players,
// ticking (Forge's server/level/player tick events), joining, respawning and save-and-rejoin.
package net.minecraft.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class MinecraftServer {
	private static volatile MinecraftServer current;
	private static boolean bootstrapped;

	private final ServerLevel overworld;
	private final Commands commands;
	private final List<ServerPlayer> players = new ArrayList<>();

	/** Creates the server and its level (and the vanilla content, once); then its Commands. */
	public MinecraftServer() {
		bootstrapVanilla();
		current = this;
		this.overworld = new ServerLevel(this);
		this.commands = new Commands();
	}

	/** Stand-in: the server most recently created. */
	@Nullable
	public static MinecraftServer current() {
		return current;
	}

	/** Stand-in: registers the vanilla content into the Forge registries under their real ids (once). */
	public static synchronized void bootstrapVanilla() {
		if (bootstrapped)
			return;
		bootstrapped = true;
		for (Map.Entry<String, Block> e : Blocks.standinAll().entrySet())
			ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", e.getKey()), e.getValue());
		for (Map.Entry<String, Item> e : Items.standinAll().entrySet())
			ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", e.getKey()), e.getValue());
		EntityType<Zombie> zombie = EntityType.Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20702_(8).m_20712_("zombie");
		EntityType<Pig> pig = EntityType.Builder.<Pig>m_20704_(Pig::new, MobCategory.CREATURE).m_20699_(0.9F, 0.9F).m_20702_(10).m_20712_("pig");
		DefaultAttributes.put(zombie, Zombie.m_34328_().m_22265_());
		DefaultAttributes.put(pig, Pig.m_29500_().m_22265_());
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", "player"), EntityType.f_20532_);
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", "item"), EntityType.f_20461_);
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", "zombie"), zombie);
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", "pig"), pig);
		for (SoundEvent s : SoundEvents.standinAll())
			ForgeRegistries.SOUND_EVENTS.register(s.m_11660_(), s);
		for (Map.Entry<String, MobEffect> e : MobEffects.standinAll().entrySet())
			ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("minecraft", e.getKey()), e.getValue());
		for (Map.Entry<String, Attribute> e : Attributes.standinAll().entrySet())
			ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("minecraft", e.getKey()), e.getValue());
	}

	/** overworld */
	public ServerLevel m_129783_() {
		return overworld;
	}

	/** getLevel(dimension): the overworld; null for other dimensions */
	@Nullable
	public ServerLevel m_129880_(ResourceKey<Level> dimension) {
		return dimension == Level.f_46428_ ? overworld : null;
	}

	/** getCommands */
	public Commands m_129892_() {
		return commands;
	}

	/** Stand-in: every player online, in join order. */
	public List<ServerPlayer> getPlayers() {
		return Collections.unmodifiableList(new ArrayList<>(players));
	}

	/** One server tick: ServerTickEvent and LevelTickEvent START, the level's tick, then both END. */
	public void tickServer() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, overworld));
		overworld.standinTick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, overworld));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
	}

	private static UUID offlineUuid(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	/** Stand-in: a player (operator, level 4) joins at the spawn point; PlayerLoggedInEvent is posted. */
	public ServerPlayer addPlayer(String name) {
		ServerPlayer p = new ServerPlayer(this, overworld, name, offlineUuid(name));
		p.standinSetPermissionLevel(4);
		p.m_7678_(0.5, 0.0, 0.5, 0.0F, 0.0F);
		join(p);
		return p;
	}

	private void join(ServerPlayer p) {
		overworld.m_7967_(p);
		players.add(p);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
	}

	/** Stand-in for PlayerList.respawn: a new player with the same UUID replaces the old (restoreFrom, Clone, PlayerRespawnEvent). */
	public ServerPlayer respawn(ServerPlayer old, boolean wasDeath) {
		players.remove(old);
		old.m_6915_();
		old.m_8127_();
		old.m_20153_();
		overworld.standinRemoveEntity(old);
		if (!old.m_213877_())
			old.m_142687_(Entity.RemovalReason.DISCARDED);
		ServerPlayer np = new ServerPlayer(this, overworld, old.standinName(), old.m_20148_());
		np.m_20234_(old.m_19879_());
		np.m_9015_(old, !wasDeath);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(np, old, wasDeath));
		if (wasDeath)
			np.m_7678_(0.5, 0.0, 0.5, 0.0F, 0.0F);
		else
			np.m_7678_(old.m_20185_(), old.m_20186_(), old.m_20189_(), old.m_146908_(), old.m_146909_());
		overworld.m_7967_(np);
		players.add(np);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(np, false));
		return np;
	}

	/** Stand-in for "save and rejoin": the player is saved, leaves, the level's saved data reloads, and it is loaded back. */
	public ServerPlayer reload(ServerPlayer p) {
		CompoundTag tag = p.m_20240_(new CompoundTag());
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(p));
		players.remove(p);
		p.m_6915_();
		p.m_8127_();
		overworld.standinRemoveEntity(p);
		p.m_142687_(Entity.RemovalReason.UNLOADED_WITH_PLAYER);
		overworld.m_8895_().standinReload();
		ServerPlayer np = new ServerPlayer(this, overworld, p.standinName(), p.m_20148_());
		np.standinSetPermissionLevel(p.m_20310_(4) ? 4 : 0);
		np.m_20258_(tag);
		join(np);
		return np;
	}
}
