package com.dorrenia.spirit.manipulation.network;

import com.dorrenia.spirit.manipulation.init.CursedSpiritManipulationModEntities;
import com.dorrenia.spirit.manipulation.procedures.ElephantCurseConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.GaneshaCurseConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.MouthCurseConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.RainbowDragonCurseConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.RugbyCurseConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.SmallpoxCurseConditionProcedure;
import com.dorrenia.spirit.manipulation.procedures.WormCurseConditionProcedure;

import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Sent by SummonGUIScreen. Buttons 0 to 6 summon one stored curse each: mouth, rugby, elephant,
 * Ganesha, rainbow dragon, Smallpox deity, worm. A summon is the reverse of a reabsorb: the curse
 * is spawned beside the player and tagged with the player's UUID, its ammo, its grade field and
 * the persistent counters under its name and grade drop by one, its summoned count rises by one,
 * CursesCount drops by one, and the slot's summon cooldown starts
 * (in ticks; CursesPlayerTickProcedure counts it down and the screen shows it in seconds).
 */
public class SummonGUIButtonMessage {
	private final int buttonID, x, y, z;

	public SummonGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public SummonGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(SummonGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(SummonGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		context.setPacketHandled(true);
	}

	/**
	 * The screen also calls this on the client. Only a server level spawns and counts, so the
	 * client's values change only through the server's sync.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		if (entity == null)
			return;
		Level world = entity.m_9236_();
		// Each ConditionProcedure is true while its slot is greyed out: no ammo, or the cooldown
		// still running.
		if (buttonID == 0 && !MouthCurseConditionProcedure.execute(entity))
			summon(world, entity, hostCurse("cursedfate:mouth_curse"), "Mouth Curse", "Third", capability -> {
				capability.MouthCurseAmmo--;
				capability.ThirdGrade--;
				capability.MouthCurseSummoned++;
				capability.MouthCurseSummonCD = 100;
			});
		if (buttonID == 1 && !RugbyCurseConditionProcedure.execute(entity))
			summon(world, entity, hostCurse("cursedfate:rugby_curse"), "Rugby Curse", "Second", capability -> {
				capability.RugbyCurseAmmo--;
				capability.SecondGrade--;
				capability.RugbyCurseSummoned++;
				capability.RugbyCurseSummonCD = 200;
			});
		if (buttonID == 2 && !ElephantCurseConditionProcedure.execute(entity))
			summon(world, entity, hostCurse("cursedfate:elephant_curse"), "Elephant Curse", "First", capability -> {
				capability.ElephantCurseAmmo--;
				capability.FirstGrade--;
				capability.ElephantCurseSummoned++;
				capability.ElephantCurseSummonCD = 300;
			});
		if (buttonID == 3 && !GaneshaCurseConditionProcedure.execute(entity))
			summon(world, entity, CursedSpiritManipulationModEntities.GANESHA.get(), "Ganesha", "Special", capability -> {
				capability.GaneshaCurseAmmo--;
				capability.SpecialGrade--;
				capability.GaneshaCurseSummoned++;
				capability.GaneshaSummonCD = 600;
			});
		if (buttonID == 4 && !RainbowDragonCurseConditionProcedure.execute(entity))
			summon(world, entity, CursedSpiritManipulationModEntities.RAINBOW_DRAGON.get(), "Rainbow Dragon", "Special", capability -> {
				capability.RainbowDragonCurseAmmo--;
				capability.SpecialGrade--;
				capability.RainbowDragomCurseSummoned++;
				capability.RainbowDragonSummonCD = 600;
			});
		if (buttonID == 5 && !SmallpoxCurseConditionProcedure.execute(entity))
			summon(world, entity, CursedSpiritManipulationModEntities.SMALLPOX_DEITY.get(), "Smallpox Deity", "Special", capability -> {
				capability.SmallpoxCurseAmmo--;
				capability.SpecialGrade--;
				capability.SmallpoxSummoned++;
				capability.SmallpoxDeitySummonCD = 600;
			});
		if (buttonID == 6 && !WormCurseConditionProcedure.execute(entity))
			summon(world, entity, CursedSpiritManipulationModEntities.HOOKWORM.get(), "Hookworm", "First", capability -> {
				capability.WormCurseAmmo--;
				capability.FirstGrade--;
				capability.WormCurseSummoned++;
				capability.WormCurseSummonCD = 300;
			});
	}

	/**
	 * The host's curse type, or null when the host has not registered it (the entity registry
	 * would otherwise hand back its default type).
	 */
	@Nullable
	private static EntityType<?> hostCurse(String id) {
		ResourceLocation key = new ResourceLocation(id);
		return ForgeRegistries.ENTITY_TYPES.containsKey(key) ? ForgeRegistries.ENTITY_TYPES.getValue(key) : null;
	}

	/**
	 * Spawns one curse two blocks in front of the player and tags it with the player's UUID, the
	 * tag every reabsorb path matches on, then counts it: the persistent counters under the curse's
	 * name and grade and CursesCount drop by one, and the slot's own fields change. Nothing is
	 * counted when the level is not a server level, the type is not registered, or the spawn fails.
	 */
	private static void summon(Level world, Player entity, @Nullable EntityType<?> type, String curse, String grade, Consumer<CursedSpiritManipulationModVariables.PlayerVariables> count) {
		if (!(world instanceof ServerLevel _level) || type == null)
			return;
		Vec3 look = entity.m_20154_();
		Entity entityToSpawn = type.m_262496_(_level, BlockPos.m_274561_(entity.m_20185_() + look.f_82479_ * 2, entity.m_20186_(), entity.m_20189_() + look.f_82481_ * 2), MobSpawnType.MOB_SUMMONED);
		if (entityToSpawn == null)
			return;
		entityToSpawn.getPersistentData().m_128359_("SummonerUUID", entity.m_20149_());
		entity.getPersistentData().m_128347_(curse, entity.getPersistentData().m_128459_(curse) - 1);
		entity.getPersistentData().m_128347_(grade, entity.getPersistentData().m_128459_(grade) - 1);
		entity.getCapability(CursedSpiritManipulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			count.accept(capability);
			capability.CursesCount--;
			capability.syncPlayerVariables(entity);
		});
	}
}
