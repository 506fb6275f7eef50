// Stand-in for Minecraft's EntityType: how to make one kind of entity, its size and category.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	/** PLAYER (never made through the factory: the server makes players) */
	public static final EntityType<Player> f_20532_ = Builder.<Player>m_20710_(MobCategory.MISC).m_20698_().m_20716_().m_20699_(0.6F, 1.8F).m_20702_(32).m_20717_(2).m_20712_("player");
	/** ITEM */
	public static final EntityType<ItemEntity> f_20461_ = Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20702_(6).m_20717_(20).m_20712_("item");

	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final boolean serialize;
	private final boolean summon;
	private final boolean fireImmune;
	private final EntityDimensions dimensions;
	private final int clientTrackingRange;
	private final int updateInterval;
	private final boolean velocityUpdates;
	private final BiFunction<PlayMessages.SpawnEntity, Level, T> customClientFactory;
	private String descriptionId;

	public EntityType(EntityFactory<T> factory, MobCategory category, boolean serialize, boolean summon, boolean fireImmune, EntityDimensions dimensions, int clientTrackingRange, int updateInterval,
			boolean velocityUpdates, BiFunction<PlayMessages.SpawnEntity, Level, T> customClientFactory) {
		this.factory = factory;
		this.category = category;
		this.serialize = serialize;
		this.summon = summon;
		this.fireImmune = fireImmune;
		this.dimensions = dimensions;
		this.clientTrackingRange = clientTrackingRange;
		this.updateInterval = updateInterval;
		this.velocityUpdates = velocityUpdates;
		this.customClientFactory = customClientFactory;
	}

	/** getKey: the registry id of a type */
	public static ResourceLocation m_20613_(EntityType<?> type) {
		return ForgeRegistries.ENTITY_TYPES.getKey(type);
	}

	/** byString */
	public static Optional<EntityType<?>> m_20632_(String id) {
		ResourceLocation rl = ResourceLocation.m_135820_(id);
		if (rl == null || !ForgeRegistries.ENTITY_TYPES.containsKey(rl))
			return Optional.empty();
		return Optional.ofNullable(ForgeRegistries.ENTITY_TYPES.getValue(rl));
	}

	/** create(Level): a new entity of this type, not yet in the level; null when the type cannot be made */
	@Nullable
	public T m_20615_(Level level) {
		return factory == null ? null : factory.m_20721_(this, level);
	}

	/** Forge: the client-side factory given to the builder (or null). */
	public BiFunction<PlayMessages.SpawnEntity, Level, T> getCustomClientFactory() {
		return customClientFactory;
	}

	/** Forge: customClientSpawn */
	public T customClientSpawn(PlayMessages.SpawnEntity packet, Level level) {
		return customClientFactory == null ? m_20615_(level) : customClientFactory.apply(packet, level);
	}

	/**
	 * spawn: makes the entity at the block's bottom centre with a random yaw, runs finalizeSpawn for
	 * mobs and adds it (with passengers) to the level. Returns the entity, or null if it could not
	 * be made.
	 */
	@Nullable
	public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType spawnType) {
		return m_20600_(level, null, null, pos, spawnType, false, false);
	}

	/** spawn(level, tag, player, pos, type, alignPosition, invertY) */
	@Nullable
	public T m_20600_(ServerLevel level, @Nullable CompoundTag tag, @Nullable Player player, BlockPos pos, MobSpawnType spawnType, boolean align, boolean invertY) {
		T e = m_262451_(level, tag, pos, spawnType);
		if (e != null)
			level.m_47205_(e);
		return e;
	}

	/** create(level, tag, pos, spawnType): made and placed but not added */
	@Nullable
	public T m_262451_(ServerLevel level, @Nullable CompoundTag tag, BlockPos pos, MobSpawnType spawnType) {
		T e = m_20615_(level);
		if (e == null)
			return null;
		e.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, net.minecraft.util.Mth.m_14177_(level.m_213780_().m_188501_() * 360.0F), 0);
		if (e instanceof Mob mob) {
			mob.f_20885_ = mob.m_146908_();
			mob.f_20883_ = mob.m_146908_();
			mob.m_6518_(level, new DifficultyInstance(level.m_46791_(), level.m_46468_(), 0, 0), spawnType, null, tag);
		}
		if (tag != null)
			e.m_20258_(mergedKeepingPlace(e, tag));
		return e;
	}

	private static CompoundTag mergedKeepingPlace(Entity e, CompoundTag tag) {
		CompoundTag full = e.m_20240_(new CompoundTag());
		java.util.UUID id = e.m_20148_();
		full.m_128391_(tag);
		full.m_128362_("UUID", id);
		return full;
	}

	/** create(CompoundTag, Level): an entity of the tag's "id", loaded from the tag */
	public static Optional<Entity> m_20642_(CompoundTag tag, Level level) {
		return m_20632_(tag.m_128461_("id")).map(t -> {
			Entity e = t.m_20615_(level);
			if (e != null)
				e.m_20258_(tag);
			return e;
		});
	}

	/** loadEntityRecursive: the entity of the tag, with its "Passengers" riding it */
	@Nullable
	public static Entity m_20645_(CompoundTag tag, Level level, Function<Entity, Entity> onLoad) {
		return m_20642_(tag, level).map(onLoad).map(e -> {
			if (tag.m_128425_("Passengers", 9)) {
				net.minecraft.nbt.ListTag list = tag.m_128437_("Passengers", 10);
				for (int i = 0; i < list.size(); i++) {
					Entity p = m_20645_(list.m_128728_(i), level, onLoad);
					if (p != null)
						p.m_7998_(e, true);
				}
			}
			return e;
		}).orElse(null);
	}

	/** getCategory */
	public MobCategory m_20674_() {
		return category;
	}

	/** canSerialize */
	public boolean m_20654_() {
		return serialize;
	}

	/** canSummon */
	public boolean m_20653_() {
		return summon;
	}

	/** fireImmune */
	public boolean m_20672_() {
		return fireImmune;
	}

	/** getDimensions */
	public EntityDimensions m_20680_() {
		return dimensions;
	}

	/** getWidth */
	public float m_20678_() {
		return dimensions.f_20377_;
	}

	/** getHeight */
	public float m_20679_() {
		return dimensions.f_20378_;
	}

	/** clientTrackingRange (in chunks) */
	public int m_20681_() {
		return clientTrackingRange;
	}

	/** updateInterval */
	public int m_20682_() {
		return updateInterval;
	}

	/** trackDeltas (Forge: shouldReceiveVelocityUpdates) */
	public boolean m_20683_() {
		return velocityUpdates;
	}

	/** getDescriptionId */
	public String m_20675_() {
		if (descriptionId == null) {
			ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(this);
			descriptionId = id == null ? "entity.unregistered" : "entity." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
		}
		return descriptionId;
	}

	/** getDescription */
	public Component m_20676_() {
		return Component.m_237115_(m_20675_());
	}

	@Override
	public String toString() {
		ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(this);
		return id == null ? "EntityType[unregistered]" : id.toString();
	}

	public interface EntityFactory<T extends Entity> {
		/** create */
		T m_20721_(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private boolean serialize = true;
		private boolean summon = true;
		private boolean fireImmune;
		private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
		private int clientTrackingRange = 5;
		private int updateInterval = 3;
		private boolean velocityUpdates = true;
		private BiFunction<PlayMessages.SpawnEntity, Level, T> customClientFactory;

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		/** of */
		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		/** createNothing */
		public static <T extends Entity> Builder<T> m_20710_(MobCategory category) {
			return new Builder<>(null, category);
		}

		/** sized */
		public Builder<T> m_20699_(float width, float height) {
			this.dimensions = EntityDimensions.m_20395_(width, height);
			return this;
		}

		/** noSummon */
		public Builder<T> m_20716_() {
			this.summon = false;
			return this;
		}

		/** noSave */
		public Builder<T> m_20698_() {
			this.serialize = false;
			return this;
		}

		/** fireImmune */
		public Builder<T> m_20719_() {
			this.fireImmune = true;
			return this;
		}

		/** clientTrackingRange */
		public Builder<T> m_20702_(int range) {
			this.clientTrackingRange = range;
			return this;
		}

		/** updateInterval */
		public Builder<T> m_20717_(int interval) {
			this.updateInterval = interval;
			return this;
		}

		/** Forge: setUpdateInterval */
		public Builder<T> setUpdateInterval(int interval) {
			this.updateInterval = interval;
			return this;
		}

		/** Forge: setTrackingRange */
		public Builder<T> setTrackingRange(int range) {
			this.clientTrackingRange = range;
			return this;
		}

		/** Forge: setShouldReceiveVelocityUpdates */
		public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
			this.velocityUpdates = value;
			return this;
		}

		/** Forge: setCustomClientFactory */
		public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> factory) {
			this.customClientFactory = factory;
			return this;
		}

		/** build(name) */
		public EntityType<T> m_20712_(String name) {
			return new EntityType<>(factory, category, serialize, summon, fireImmune, dimensions, clientTrackingRange, updateInterval, velocityUpdates, customClientFactory);
		}
	}
}
