// Stand-in for the host mod "cursedfate" (Cursed Fate): its entry class. Registers the host's curse entities and the
// channel that copies the host's player variables to the client.
package cursedfate;

import cursedfate.init.CursedfateModEntities;
import cursedfate.network.CursedfateModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("cursedfate")
public class CursedfateMod {
	public static final String MODID = "cursedfate";
	private static final String PROTOCOL_VERSION = "1";
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION,
			PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public CursedfateMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		CursedfateModEntities.REGISTRY.register(bus);
		PACKET_HANDLER.registerMessage(0, CursedfateModVariables.PlayerVariablesSyncMessage.class, CursedfateModVariables.PlayerVariablesSyncMessage::buffer,
				CursedfateModVariables.PlayerVariablesSyncMessage::new, CursedfateModVariables.PlayerVariablesSyncMessage::handler);
	}
}
