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
	// Stand-in-internal keys (not called by the project by SRG name): used by effects, explosions and /kill.
	public static final ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
	public static final ResourceKey<DamageType> MAGIC = key("magic");
	public static final ResourceKey<DamageType> INDIRECT_MAGIC = key("indirect_magic");
	public static final ResourceKey<DamageType> WITHER = key("wither");
	public static final ResourceKey<DamageType> EXPLOSION = key("explosion");
	public static final ResourceKey<DamageType> PLAYER_EXPLOSION = key("player_explosion");
	public static final ResourceKey<DamageType> FALL = key("fall");
	public static final ResourceKey<DamageType> FELL_OUT_OF_WORLD = key("out_of_world");
	public static final ResourceKey<DamageType> GENERIC_KILL = key("generic_kill");
	public static final ResourceKey<DamageType> IN_WALL = key("in_wall");
	public static final ResourceKey<DamageType> DROWN = key("drown");
	public static final ResourceKey<DamageType> LIGHTNING_BOLT = key("lightning_bolt");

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
			registry.m_255290_(f_268433_, new DamageType("generic", 0, true));
			registry.m_255290_(f_268464_, new DamageType("player", 0.1f));
			registry.m_255290_(MOB_ATTACK, new DamageType("mob", 0.1f));
			registry.m_255290_(MAGIC, new DamageType("magic", 0, true));
			registry.m_255290_(INDIRECT_MAGIC, new DamageType("indirectMagic", 0, true));
			registry.m_255290_(WITHER, new DamageType("wither", 0, true));
			registry.m_255290_(EXPLOSION, new DamageType("explosion", 0.1f));
			registry.m_255290_(PLAYER_EXPLOSION, new DamageType("explosion.player", 0.1f));
			registry.m_255290_(FALL, new DamageType("fall", 0, true));
			registry.m_255290_(FELL_OUT_OF_WORLD, new DamageType("outOfWorld", 0, true));
			registry.m_255290_(GENERIC_KILL, new DamageType("genericKill", 0, true));
			registry.m_255290_(IN_WALL, new DamageType("inWall", 0, true));
			registry.m_255290_(DROWN, new DamageType("drown", 0, true));
			registry.m_255290_(LIGHTNING_BOLT, new DamageType("lightningBolt", 0.1f));
		}
		return registry;
	}

	/** Stand-in: a damage source of the given type, optionally caused by an entity. */
	public static DamageSource standinSource(ResourceKey<DamageType> key, net.minecraft.world.entity.Entity cause) {
		return new DamageSource(standinRegistry().m_246971_(key), cause);
	}
}
