// Stand-in for the host mod's player variables: a capability on every player holding the host's values (technique,
// menu, bound ability, cursed energy, maximum output, the six ability slots, mastery points), saved with the player,
// kept on respawn and copied to the player's client.
package cursedfate.network;

import cursedfate.CursedfateMod;
import java.lang.reflect.Field;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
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

@Mod.EventBusSubscriber(modid = CursedfateMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class CursedfateModVariables {
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void register(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	@Mod.EventBusSubscriber(modid = CursedfateMod.MODID)
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY).ifPresent(vars -> vars.syncPlayerVariables(event.getEntity()));
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY).ifPresent(vars -> vars.syncPlayerVariables(event.getEntity()));
		}

		/** Every host value is kept when the player is re-created (death or return from the End). */
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			event.getOriginal().reviveCaps();
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY).orElse(new PlayerVariables());
			event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY).ifPresent(clone -> clone.readNBT(original.writeNBT()));
			event.getOriginal().invalidateCaps();
		}
	}

	@Mod.EventBusSubscriber(modid = CursedfateMod.MODID)
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation(CursedfateMod.MODID, "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/** The host's per-player values; every public field is saved, synced and readable by "Datapack ReturnAndPrint". */
	public static class PlayerVariables {
		public String Technique = "";
		public String Menu = "";
		public double AbilityToBind = 0;
		public double CursedEnegry = 0;
		public boolean MaximumOutput = false;
		public double InnateMasteryPoints = 0;
		public String Ability1Name = "";
		public String Ability2Name = "";
		public String Ability3Name = "";
		public String Ability4Name = "";
		public String Ability5Name = "";
		public String Ability6Name = "";

		/** The named value as the host prints it (Java's text of the value), or null when there is no such field. */
		public String print(String name) {
			try {
				return String.valueOf(PlayerVariables.class.getField(name).get(this));
			} catch (ReflectiveOperationException e) {
				return null;
			}
		}

		/** Sets the named field (stand-in helper). */
		public void set(String name, Object value) {
			try {
				PlayerVariables.class.getField(name).set(this, value);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}

		/** Sends these values to the player's client. */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				CursedfateMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			for (Field f : PlayerVariables.class.getFields()) {
				String k = f.getName();
				if (f.getType() == double.class)
					nbt.m_128347_(k, Double.parseDouble(print(k)));
				else if (f.getType() == boolean.class)
					nbt.m_128379_(k, Boolean.parseBoolean(print(k)));
				else
					nbt.m_128359_(k, print(k));
			}
			return nbt;
		}

		public void readNBT(Tag tag) {
			CompoundTag nbt = (CompoundTag) tag;
			for (Field f : PlayerVariables.class.getFields()) {
				String k = f.getName();
				set(k, f.getType() == double.class ? (Object) nbt.m_128459_(k) : f.getType() == boolean.class ? (Object) nbt.m_128471_(k) : nbt.m_128461_(k));
			}
		}
	}

	/** Carries the host values to the player's client, where they replace the local player's. */
	public static class PlayerVariablesSyncMessage {
		private final CompoundTag data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = buffer.m_130260_();
		}

		public PlayerVariablesSyncMessage(PlayerVariables vars) {
			this.data = (CompoundTag) vars.writeNBT();
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_(message.data);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (Minecraft.m_91087_().f_91074_ != null)
					Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY).ifPresent(vars -> vars.readNBT(message.data));
			});
			context.setPacketHandled(true);
		}
	}
}
