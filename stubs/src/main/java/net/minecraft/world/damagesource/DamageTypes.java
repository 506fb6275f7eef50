// Stand-in for Minecraft's DamageTypes: keys of the vanilla damage types and their registry.
package net.minecraft.world.damagesource;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class DamageTypes {
	/** GENERIC */
	public static final ResourceKey<DamageType> f_268433_ = key("generic");
	/** PLAYER_ATTACK */
	public static final ResourceKey<DamageType> f_268464_ = key("player_attack");
	// Stand-in-internal keys (the project does not call them by SRG name): used by effects, explosions, falls, mobs' melee
	// hits and /kill.
	public static final ResourceKey<DamageType> MAGIC = key("magic");
	public static final ResourceKey<DamageType> WITHER = key("wither");
	public static final ResourceKey<DamageType> EXPLOSION = key("explosion");
	public static final ResourceKey<DamageType> FALL = key("fall");
	public static final ResourceKey<DamageType> FELL_OUT_OF_WORLD = key("out_of_world");
	public static final ResourceKey<DamageType> GENERIC_KILL = key("generic_kill");
	public static final ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");

	private static MappedRegistry<DamageType> registry;

	private DamageTypes() {
	}

	private static ResourceKey<DamageType> key(String path) {
		return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", path));
	}

	/** Stand-in: the damage type registry with the vanilla types. */
	public static synchronized Registry<DamageType> standinRegistry() {
		if (registry == null) {
			registry = new MappedRegistry<>(Registries.f_268580_);
			registry.m_255290_(f_268433_, new DamageType("generic", true));
			registry.m_255290_(f_268464_, new DamageType("player", false));
			registry.m_255290_(MAGIC, new DamageType("magic", true));
			registry.m_255290_(WITHER, new DamageType("wither", true));
			registry.m_255290_(EXPLOSION, new DamageType("explosion", false));
			registry.m_255290_(FALL, new DamageType("fall", true));
			registry.m_255290_(FELL_OUT_OF_WORLD, new DamageType("outOfWorld", true));
			registry.m_255290_(GENERIC_KILL, new DamageType("genericKill", true));
			registry.m_255290_(MOB_ATTACK, new DamageType("mob", false));
		}
		return registry;
	}

	/** Stand-in: a damage source of the given type, optionally caused by an entity. */
	public static DamageSource standinSource(ResourceKey<DamageType> key, net.minecraft.world.entity.Entity cause) {
		return new DamageSource(standinRegistry().m_246971_(key), cause);
	}
}
