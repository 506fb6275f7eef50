// Stand-in for the host mod's entity registry: the curses cursedfate:mouth_curse, rugby_curse and elephant_curse,
// and their attributes.
package cursedfate.init;

import cursedfate.CursedfateMod;
import cursedfate.entity.ElephantCurseEntity;
import cursedfate.entity.MouthCurseEntity;
import cursedfate.entity.RugbyCurseEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = CursedfateMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class CursedfateModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, CursedfateMod.MODID);

	public static final RegistryObject<EntityType<MouthCurseEntity>> MOUTH_CURSE = REGISTRY.register("mouth_curse",
			() -> EntityType.Builder.<MouthCurseEntity>m_20704_(MouthCurseEntity::new, MobCategory.MONSTER).m_20699_(0.8f, 1.2f).m_20712_("mouth_curse"));
	public static final RegistryObject<EntityType<RugbyCurseEntity>> RUGBY_CURSE = REGISTRY.register("rugby_curse",
			() -> EntityType.Builder.<RugbyCurseEntity>m_20704_(RugbyCurseEntity::new, MobCategory.MONSTER).m_20699_(0.9f, 1.9f).m_20712_("rugby_curse"));
	public static final RegistryObject<EntityType<ElephantCurseEntity>> ELEPHANT_CURSE = REGISTRY.register("elephant_curse",
			() -> EntityType.Builder.<ElephantCurseEntity>m_20704_(ElephantCurseEntity::new, MobCategory.MONSTER).m_20699_(1.6f, 2.6f)
					.m_20712_("elephant_curse"));

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(MOUTH_CURSE.get(), MouthCurseEntity.createAttributes().m_22265_());
		event.put(RUGBY_CURSE.get(), RugbyCurseEntity.createAttributes().m_22265_());
		event.put(ELEPHANT_CURSE.get(), ElephantCurseEntity.createAttributes().m_22265_());
	}
}
