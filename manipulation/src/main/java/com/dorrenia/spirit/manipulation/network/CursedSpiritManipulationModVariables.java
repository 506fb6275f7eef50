/*
 * Keeps two kinds of shared state: a capability on each real player holding many numbers, flags
 * and strings, and one world-wide SavedData flag. The server is the source of truth. Player values
 * are pushed to their owner on login and respawn, map values on login, and other code must call
 * syncPlayerVariables or syncData after a change so clients see it. Both sync messages move the
 * whole state as one compound tag, and the client handlers overwrite their local copy. Saving,
 * cloning and syncing all go through writeNBT/readNBT, so a new field needs a line in both.
 */
package com.dorrenia.spirit.manipulation.network;

import com.dorrenia.spirit.manipulation.CursedSpiritManipulationMod;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * This outer class listens on the MOD bus for capability registration; the nested handler classes
 * use the default game bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CursedSpiritManipulationModVariables {
	/**
	 * Filled in once register has run; code reads player values through getCapability with this
	 * key.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void register(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// Only on the server. If the capability is missing, orElse sends a fresh all-default
			// object that isn't stored anywhere.
			if (!event.getEntity().m_9236_().m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
			// Gives a joining client the world flag, since its clientSide copy starts at the
			// default until a sync arrives.
			if (event.getEntity() instanceof ServerPlayer player)
				CursedSpiritManipulationMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new SavedDataSyncMessage(MapVariables.get(player.m_9236_())));
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			// A respawned player is a new entity on the client, so its values are sent again after
			// clonePlayer has copied them.
			if (!event.getEntity().m_9236_().m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		/**
		 * Every value is kept on respawn: the new player reads what the old one wrote.
		 */
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// Capabilities of the dead player are invalidated by then. Without reviveCaps,
			// getCapability would come back empty and orElse would copy defaults, wiping every
			// value.
			event.getOriginal().reviveCaps();
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			// Copying by a write/read round trip gives the new player its own field values rather
			// than a shared object.
			clone.readNBT(original.writeNBT());
			// Invalidated again once the copy is done, so the old entity's capability is not used
			// later.
			event.getOriginal().invalidateCaps();
		}
	}

	/**
	 * Owns one PlayerVariables per player and hands out that same object to every getCapability
	 * call.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only Player entities that aren't FakePlayer get values. Saved data is stored under
			// this key, so renaming it leaves old saves unread.
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("cursed_spirit_manipulation", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * Wraps the same playerVariables instance, so changes made through the capability are what
		 * serializeNBT later writes.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability gets an empty optional; the side argument is ignored.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			// Called when the player is saved; the tag is the one readNBT expects back.
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * Fields start at 0, false or "", and keep those values when a saved tag lacks their key.
	 */
	public static class PlayerVariables {
		public double BaseOffBrandTimer = 0;
		public double CursesCount = 0;
		public double ElephantCurseAmmo = 0;
		public double ElephantCurseForceCD = 0;
		public double ElephantCurseSummonCD = 0;
		public double ElephantCurseSummoned = 0;
		public double FirstGrade = 0;
		public double FlowAssimElephantAbilityCD = 0;
		public double FlowSmallpoxDomainTimer = 0;
		public double FlowSmallpoxTimer = 0;
		public double GaneshaCurseAmmo = 0;
		public double GaneshaCurseSummoned = 0;
		public double GaneshaSummonCD = 0;
		public double LightiningTimer = 0;
		public double MaxAssimElephantAbilityCD = 0;
		public double MaxSmallpoxDomainCounter = 0;
		public double MaxSmallpoxDomainTimer = 0;
		public double MaxSmallpoxTimer = 0;
		public double MaximumOffBrandTimer = 0;
		public double MouthCurseAmmo = 0;
		public double MouthCurseSummonCD = 0;
		public double MouthCurseSummoned = 0;
		public double RainbowDragomCurseSummoned = 0;
		public double RainbowDragonCurseAmmo = 0;
		public double RainbowDragonSummonCD = 0;
		public double RugbyCurseAmmo = 0;
		public double RugbyCurseSummonCD = 0;
		public double RugbyCurseSummoned = 0;
		public double SecondGrade = 0;
		public double SmallpoxCurseAmmo = 0;
		public double SmallpoxCurseForceCD = 0;
		public double SmallpoxDeitySummonCD = 0;
		public double SmallpoxSummoned = 0;
		public double SpecialGrade = 0;
		public double ThirdGrade = 0;
		public double WormCurseAmmo = 0;
		public double WormCurseSummonCD = 0;
		public double WormCurseSummoned = 0;
		public boolean ChantBoarder = false;
		public boolean FlowBoarder = false;
		public boolean MaxBoarder = false;
		public String ConsumedCurse = "";
		public String CursedfateTechnique = "";
		public String NewTechnique = "";

		/**
		 * Sends the whole set to this player only. On the client, or for any entity that isn't a
		 * ServerPlayer, it does nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				CursedSpiritManipulationMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		public Tag writeNBT() {
			// Each field is stored under its own name as the key; a key must match the one readNBT
			// uses or the value resets to default on load.
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("BaseOffBrandTimer", BaseOffBrandTimer);
			nbt.m_128347_("CursesCount", CursesCount);
			nbt.m_128347_("ElephantCurseAmmo", ElephantCurseAmmo);
			nbt.m_128347_("ElephantCurseForceCD", ElephantCurseForceCD);
			nbt.m_128347_("ElephantCurseSummonCD", ElephantCurseSummonCD);
			nbt.m_128347_("ElephantCurseSummoned", ElephantCurseSummoned);
			nbt.m_128347_("FirstGrade", FirstGrade);
			nbt.m_128347_("FlowAssimElephantAbilityCD", FlowAssimElephantAbilityCD);
			nbt.m_128347_("FlowSmallpoxDomainTimer", FlowSmallpoxDomainTimer);
			nbt.m_128347_("FlowSmallpoxTimer", FlowSmallpoxTimer);
			nbt.m_128347_("GaneshaCurseAmmo", GaneshaCurseAmmo);
			nbt.m_128347_("GaneshaCurseSummoned", GaneshaCurseSummoned);
			nbt.m_128347_("GaneshaSummonCD", GaneshaSummonCD);
			nbt.m_128347_("LightiningTimer", LightiningTimer);
			nbt.m_128347_("MaxAssimElephantAbilityCD", MaxAssimElephantAbilityCD);
			nbt.m_128347_("MaxSmallpoxDomainCounter", MaxSmallpoxDomainCounter);
			nbt.m_128347_("MaxSmallpoxDomainTimer", MaxSmallpoxDomainTimer);
			nbt.m_128347_("MaxSmallpoxTimer", MaxSmallpoxTimer);
			nbt.m_128347_("MaximumOffBrandTimer", MaximumOffBrandTimer);
			nbt.m_128347_("MouthCurseAmmo", MouthCurseAmmo);
			nbt.m_128347_("MouthCurseSummonCD", MouthCurseSummonCD);
			nbt.m_128347_("MouthCurseSummoned", MouthCurseSummoned);
			nbt.m_128347_("RainbowDragomCurseSummoned", RainbowDragomCurseSummoned);
			nbt.m_128347_("RainbowDragonCurseAmmo", RainbowDragonCurseAmmo);
			nbt.m_128347_("RainbowDragonSummonCD", RainbowDragonSummonCD);
			nbt.m_128347_("RugbyCurseAmmo", RugbyCurseAmmo);
			nbt.m_128347_("RugbyCurseSummonCD", RugbyCurseSummonCD);
			nbt.m_128347_("RugbyCurseSummoned", RugbyCurseSummoned);
			nbt.m_128347_("SecondGrade", SecondGrade);
			nbt.m_128347_("SmallpoxCurseAmmo", SmallpoxCurseAmmo);
			nbt.m_128347_("SmallpoxCurseForceCD", SmallpoxCurseForceCD);
			nbt.m_128347_("SmallpoxDeitySummonCD", SmallpoxDeitySummonCD);
			nbt.m_128347_("SmallpoxSummoned", SmallpoxSummoned);
			nbt.m_128347_("SpecialGrade", SpecialGrade);
			nbt.m_128347_("ThirdGrade", ThirdGrade);
			nbt.m_128347_("WormCurseAmmo", WormCurseAmmo);
			nbt.m_128347_("WormCurseSummonCD", WormCurseSummonCD);
			nbt.m_128347_("WormCurseSummoned", WormCurseSummoned);
			nbt.m_128379_("ChantBoarder", ChantBoarder);
			nbt.m_128379_("FlowBoarder", FlowBoarder);
			nbt.m_128379_("MaxBoarder", MaxBoarder);
			nbt.m_128359_("ConsumedCurse", ConsumedCurse);
			nbt.m_128359_("CursedfateTechnique", CursedfateTechnique);
			nbt.m_128359_("NewTechnique", NewTechnique);
			return nbt;
		}

		public void readNBT(Tag tag) {
			// The tag must be a CompoundTag or the cast throws. An absent key reads as 0, false or
			// "", so older saves load with new fields at default.
			CompoundTag nbt = (CompoundTag) tag;
			BaseOffBrandTimer = nbt.m_128459_("BaseOffBrandTimer");
			CursesCount = nbt.m_128459_("CursesCount");
			ElephantCurseAmmo = nbt.m_128459_("ElephantCurseAmmo");
			ElephantCurseForceCD = nbt.m_128459_("ElephantCurseForceCD");
			ElephantCurseSummonCD = nbt.m_128459_("ElephantCurseSummonCD");
			ElephantCurseSummoned = nbt.m_128459_("ElephantCurseSummoned");
			FirstGrade = nbt.m_128459_("FirstGrade");
			FlowAssimElephantAbilityCD = nbt.m_128459_("FlowAssimElephantAbilityCD");
			FlowSmallpoxDomainTimer = nbt.m_128459_("FlowSmallpoxDomainTimer");
			FlowSmallpoxTimer = nbt.m_128459_("FlowSmallpoxTimer");
			GaneshaCurseAmmo = nbt.m_128459_("GaneshaCurseAmmo");
			GaneshaCurseSummoned = nbt.m_128459_("GaneshaCurseSummoned");
			GaneshaSummonCD = nbt.m_128459_("GaneshaSummonCD");
			LightiningTimer = nbt.m_128459_("LightiningTimer");
			MaxAssimElephantAbilityCD = nbt.m_128459_("MaxAssimElephantAbilityCD");
			MaxSmallpoxDomainCounter = nbt.m_128459_("MaxSmallpoxDomainCounter");
			MaxSmallpoxDomainTimer = nbt.m_128459_("MaxSmallpoxDomainTimer");
			MaxSmallpoxTimer = nbt.m_128459_("MaxSmallpoxTimer");
			MaximumOffBrandTimer = nbt.m_128459_("MaximumOffBrandTimer");
			MouthCurseAmmo = nbt.m_128459_("MouthCurseAmmo");
			MouthCurseSummonCD = nbt.m_128459_("MouthCurseSummonCD");
			MouthCurseSummoned = nbt.m_128459_("MouthCurseSummoned");
			RainbowDragomCurseSummoned = nbt.m_128459_("RainbowDragomCurseSummoned");
			RainbowDragonCurseAmmo = nbt.m_128459_("RainbowDragonCurseAmmo");
			RainbowDragonSummonCD = nbt.m_128459_("RainbowDragonSummonCD");
			RugbyCurseAmmo = nbt.m_128459_("RugbyCurseAmmo");
			RugbyCurseSummonCD = nbt.m_128459_("RugbyCurseSummonCD");
			RugbyCurseSummoned = nbt.m_128459_("RugbyCurseSummoned");
			SecondGrade = nbt.m_128459_("SecondGrade");
			SmallpoxCurseAmmo = nbt.m_128459_("SmallpoxCurseAmmo");
			SmallpoxCurseForceCD = nbt.m_128459_("SmallpoxCurseForceCD");
			SmallpoxDeitySummonCD = nbt.m_128459_("SmallpoxDeitySummonCD");
			SmallpoxSummoned = nbt.m_128459_("SmallpoxSummoned");
			SpecialGrade = nbt.m_128459_("SpecialGrade");
			ThirdGrade = nbt.m_128459_("ThirdGrade");
			WormCurseAmmo = nbt.m_128459_("WormCurseAmmo");
			WormCurseSummonCD = nbt.m_128459_("WormCurseSummonCD");
			WormCurseSummoned = nbt.m_128459_("WormCurseSummoned");
			ChantBoarder = nbt.m_128471_("ChantBoarder");
			FlowBoarder = nbt.m_128471_("FlowBoarder");
			MaxBoarder = nbt.m_128471_("MaxBoarder");
			ConsumedCurse = nbt.m_128461_("ConsumedCurse");
			CursedfateTechnique = nbt.m_128461_("CursedfateTechnique");
			NewTechnique = nbt.m_128461_("NewTechnique");
		}
	}

	/**
	 * Server-to-client copy of one player's values; the data it holds travels as a single compound
	 * tag.
	 */
	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			// Decodes the tag that buffer writes with m_130079_ into a new, detached
			// PlayerVariables.
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Applied only on the receiving client, to the capability of the local player in
				// f_91074_. Fields are copied in, so the capability object itself is kept; if it
				// is missing, the copy goes into a throwaway default.
				if (!context.getDirection().getReceptionSide().isServer())
					Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).readNBT(message.data.writeNBT());
			});
			context.setPacketHandled(true);
		}
	}

	/**
	 * One per world, kept in the overworld's data storage and saved with it.
	 */
	public static class MapVariables extends SavedData {
		/**
		 * Storage key for this data in the world save; renaming it starts every world from
		 * default.
		 */
		public static final String DATA_NAME = "cursed_spirit_manipulation_mapvars";
		public boolean WorldDestruction = false;

		/**
		 * Shared by the world's storage loader and the sync message decoder; a missing
		 * "WorldDestruction" reads as false.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.WorldDestruction = tag.m_128471_("WorldDestruction");
			return data;
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128379_("WorldDestruction", WorldDestruction);
			return nbt;
		}

		public void syncData(LevelAccessor world) {
			// m_77762_ runs on every call. The broadcast to all players happens only when world is
			// a server-side Level.
			this.m_77762_();
			if (world instanceof Level && !world.m_5776_())
				CursedSpiritManipulationMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(this));
		}

		/**
		 * The copy returned on the client. It holds defaults until a SavedDataSyncMessage replaces
		 * the whole object.
		 */
		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel serverLevel)
				return serverLevel.m_7654_().m_129880_(Level.f_46428_).m_8895_().m_164861_(MapVariables::load, MapVariables::new, DATA_NAME);
			// Any non-server accessor, including a client level, gets clientSide.
			return clientSide;
		}
	}

	public static class SavedDataSyncMessage {
		private final MapVariables data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			// Builds the data through the same load method the storage uses, so both agree on the
			// tag layout.
			this.data = MapVariables.load(buffer.m_130260_());
		}

		public SavedDataSyncMessage(MapVariables data) {
			this.data = data;
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			// Serialised into a new tag, so the world's saved object is not written into.
			buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer())
					MapVariables.clientSide = message.data;
			});
			context.setPacketHandled(true);
		}
	}
}
