/*
 * Declares nine entity types, gives each its attribute table and runs each entity's static setup.
 * Each field wraps a configured builder in a supplier through register, so the EntityType is only
 * built when Forge fires the deferred register. The class also listens on the mod bus for two
 * events. Common setup calls every entity's static init() through enqueueWork. Attribute creation
 * stores each entity's finished createAttributes() result against its built type. The renderer and
 * item classes read these same RegistryObject fields.
 */
package com.dorrenia.spirit.manipulation.init;

import com.dorrenia.spirit.manipulation.entity.CoffinEntity;
import com.dorrenia.spirit.manipulation.entity.GaneshaEntity;
import com.dorrenia.spirit.manipulation.entity.HookwormEntity;
import com.dorrenia.spirit.manipulation.entity.MaximumAbsorbVFXEntity;
import com.dorrenia.spirit.manipulation.entity.RainbowDragonEntity;
import com.dorrenia.spirit.manipulation.entity.RockEntity;
import com.dorrenia.spirit.manipulation.entity.SmallpoxDeityEntity;
import com.dorrenia.spirit.manipulation.entity.UzumakiBeamEntityEntity;
import com.dorrenia.spirit.manipulation.entity.UzumakiEntityEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CursedSpiritManipulationModEntities {
	/**
	 * The same namespace string is used by the block, item and menu registers, so all ids share
	 * one prefix.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "cursed_spirit_manipulation");
	/**
	 * Every entry asks for velocity updates and an update interval of 3, and all but HOOKWORM use
	 * a tracking range of 64. Four types add an m_20719_ call that the others lack: this one,
	 * ROCK, UZUMAKI_ENTITY and UZUMAKI_BEAM_ENTITY. The two floats passed to m_20699_ differ per
	 * type. The same constructor reference is given both as the main factory and as the client
	 * factory, so each entity class needs a constructor matching each shape.
	 */
	public static final RegistryObject<EntityType<MaximumAbsorbVFXEntity>> MAXIMUM_ABSORB_VFX = register("maximum_absorb_vfx",
			EntityType.Builder.<MaximumAbsorbVFXEntity>m_20704_(MaximumAbsorbVFXEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(MaximumAbsorbVFXEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<GaneshaEntity>> GANESHA = register("ganesha",
			EntityType.Builder.<GaneshaEntity>m_20704_(GaneshaEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(GaneshaEntity::new).m_20699_(1f, 5f));
	public static final RegistryObject<EntityType<SmallpoxDeityEntity>> SMALLPOX_DEITY = register("smallpox_deity",
			EntityType.Builder.<SmallpoxDeityEntity>m_20704_(SmallpoxDeityEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(SmallpoxDeityEntity::new).m_20699_(0.6f, 3f));
	public static final RegistryObject<EntityType<CoffinEntity>> COFFIN = register("coffin",
			EntityType.Builder.<CoffinEntity>m_20704_(CoffinEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(CoffinEntity::new).m_20699_(0.6f, 1.8f));
	/**
	 * ROCK alone uses MobCategory.CREATURE; every other type here is MONSTER.
	 */
	public static final RegistryObject<EntityType<RockEntity>> ROCK = register("rock",
			EntityType.Builder.<RockEntity>m_20704_(RockEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(RockEntity::new).m_20719_().m_20699_(2f, 2f));
	public static final RegistryObject<EntityType<RainbowDragonEntity>> RAINBOW_DRAGON = register("rainbow_dragon",
			EntityType.Builder.<RainbowDragonEntity>m_20704_(RainbowDragonEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(RainbowDragonEntity::new).m_20699_(5f, 1.8f));
	public static final RegistryObject<EntityType<UzumakiEntityEntity>> UZUMAKI_ENTITY = register("uzumaki_entity",
			EntityType.Builder.<UzumakiEntityEntity>m_20704_(UzumakiEntityEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(UzumakiEntityEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<UzumakiBeamEntityEntity>> UZUMAKI_BEAM_ENTITY = register("uzumaki_beam_entity",
			EntityType.Builder.<UzumakiBeamEntityEntity>m_20704_(UzumakiBeamEntityEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(UzumakiBeamEntityEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * HOOKWORM is the only type with a tracking range of 256 instead of 64, so clients keep
	 * receiving it from farther away.
	 */
	public static final RegistryObject<EntityType<HookwormEntity>> HOOKWORM = register("hookworm",
			EntityType.Builder.<HookwormEntity>m_20704_(HookwormEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(256).setUpdateInterval(3)
					.setCustomClientFactory(HookwormEntity::new).m_20699_(0.6f, 1.8f));

	/**
	 * The builder is created when the class loads, but its final m_20712_ call runs inside the
	 * supplier. That call takes the same name used for the registry id, so the EntityType is
	 * produced only when the register fires.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork runs these calls on the main thread after the parallel setup phase, one
		// after another in the listed order.
		event.enqueueWork(() -> {
			MaximumAbsorbVFXEntity.init();
			GaneshaEntity.init();
			SmallpoxDeityEntity.init();
			CoffinEntity.init();
			RockEntity.init();
			RainbowDragonEntity.init();
			UzumakiEntityEntity.init();
			UzumakiBeamEntityEntity.init();
			HookwormEntity.init();
		});
	}

	/**
	 * Attribute creation fires after registration, so get() on each field is valid here. Each of
	 * the nine registered types gets exactly one entry, including ROCK and the VFX type.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(MAXIMUM_ABSORB_VFX.get(), MaximumAbsorbVFXEntity.createAttributes().m_22265_());
		event.put(GANESHA.get(), GaneshaEntity.createAttributes().m_22265_());
		event.put(SMALLPOX_DEITY.get(), SmallpoxDeityEntity.createAttributes().m_22265_());
		event.put(COFFIN.get(), CoffinEntity.createAttributes().m_22265_());
		event.put(ROCK.get(), RockEntity.createAttributes().m_22265_());
		event.put(RAINBOW_DRAGON.get(), RainbowDragonEntity.createAttributes().m_22265_());
		event.put(UZUMAKI_ENTITY.get(), UzumakiEntityEntity.createAttributes().m_22265_());
		event.put(UZUMAKI_BEAM_ENTITY.get(), UzumakiBeamEntityEntity.createAttributes().m_22265_());
		event.put(HOOKWORM.get(), HookwormEntity.createAttributes().m_22265_());
	}
}
