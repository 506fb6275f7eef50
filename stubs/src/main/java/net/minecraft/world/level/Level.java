// Stand-in for Minecraft's Level: one in-memory world. Blocks live in a map (air above y=0, stone below, bedrock
// at -64), entities in a list; sounds played are recorded. ServerLevel (server) and ClientLevel (client) extend it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor {
	/** OVERWORLD */
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation("overworld"));

	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final GameRules gameRules = new GameRules();
	private final RandomSource random = RandomSource.m_216327_();
	private long dayTime;
	/** Stand-in: every sound played in this level, in order. */
	public final List<PlayedSound> sounds = new ArrayList<>();

	protected Level() {
	}

	/** A recorded sound: who it was not sent to, where, what, how loud. */
	public record PlayedSound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean local) {
	}

	@Override
	@Nullable
	public MinecraftServer m_7654_() {
		return null;
	}

	@Override
	public RandomSource m_213780_() {
		return random;
	}

	/** getGameRules */
	public GameRules m_46469_() {
		return gameRules;
	}

	/** getDayTime */
	public long m_46468_() {
		return dayTime;
	}

	// ---- blocks ----

	/** Stand-in: what an untouched position holds. */
	protected BlockState standinDefaultState(BlockPos pos) {
		int y = pos.m_123342_();
		if (y < m_141937_() || y >= m_151558_())
			return Blocks.f_50626_.m_49966_();
		if (y == m_141937_())
			return Blocks.f_50752_.m_49966_();
		if (y < 0)
			return Blocks.f_50069_.m_49966_();
		return Blocks.f_50016_.m_49966_();
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		BlockState s = blocks.get(pos);
		return s != null ? s : standinDefaultState(pos);
	}

	/** setBlock: false outside the build height or when unchanged; the block entity is replaced with the block. */
	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		if (m_151570_(pos))
			return false;
		pos = new BlockPos(pos);
		BlockState old = m_8055_(pos);
		if (old == state)
			return false;
		if (state == standinDefaultState(pos))
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		if (old.m_60734_() != state.m_60734_()) {
			BlockEntity be = blockEntities.remove(pos);
			if (be != null)
				be.m_7651_();
			if (state.m_60734_() instanceof EntityBlock eb) {
				BlockEntity nb = eb.m_142194_(pos, state);
				if (nb != null) {
					blockEntities.put(pos, nb);
					nb.m_142339_(this);
				}
			}
		}
		return true;
	}

	/** setBlockAndUpdate */
	public boolean m_46597_(BlockPos pos, BlockState state) {
		return m_7731_(pos, state, 3);
	}

	/** destroyBlock: the block goes (its fluid stays); with drop, its item falls out */
	@Override
	public boolean m_46961_(BlockPos pos, boolean drop) {
		BlockState state = m_8055_(pos);
		if (state.m_60795_())
			return false;
		if (drop && !m_5776_()) {
			Item item = state.m_60734_().m_5456_();
			if (item != null && item != Items.f_41852_)
				m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, new ItemStack(item)));
		}
		return m_7731_(pos, m_6425_(pos).m_76188_(), 3);
	}

	@Override
	@Nullable
	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	/** Stand-in: the boxes of the colliding blocks (full cubes) that meet the given box. */
	public List<AABB> standinBlockCollisions(AABB box) {
		List<AABB> out = new ArrayList<>();
		int x0 = Mth.m_14107_(box.f_82288_), x1 = Mth.m_14107_(box.f_82291_);
		int y0 = Mth.m_14107_(box.f_82289_), y1 = Mth.m_14107_(box.f_82292_);
		int z0 = Mth.m_14107_(box.f_82290_), z1 = Mth.m_14107_(box.f_82293_);
		if ((long) (x1 - x0 + 1) * (y1 - y0 + 1) * (z1 - z0 + 1) > 200_000)
			return out;
		for (int x = x0; x <= x1; x++)
			for (int y = y0; y <= y1; y++)
				for (int z = z0; z <= z1; z++) {
					BlockPos p = new BlockPos(x, y, z);
					if (m_8055_(p).standinHasCollision())
						out.add(new AABB(p));
				}
		return out;
	}

	// ---- entities ----

	/** addFreshEntity: posts EntityJoinLevelEvent (cancelled keeps the entity out), then the entity joins. */
	@Override
	public boolean m_7967_(Entity entity) {
		if (entity.m_213877_() || entities.contains(entity))
			return false;
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)))
			return false;
		entity.m_284535_(this);
		entities.add(entity);
		entity.onAddedToWorld();
		return true;
	}

	/** Stand-in: takes an entity out of the level (without removing it), as when a player leaves. */
	public void standinRemoveEntity(Entity entity) {
		if (entities.remove(entity))
			entity.onRemovedFromWorld();
	}

	@Override
	public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate) {
		List<Entity> out = new ArrayList<>();
		for (Entity e : new ArrayList<>(entities))
			if (e != except && !e.m_213877_() && e.m_20191_().m_82381_(box) && predicate.test(e))
				out.add(e);
		return out;
	}

	/** Stand-in: every entity in the level (live or not yet cleaned up), in join order. */
	public List<Entity> standinEntities() {
		return Collections.unmodifiableList(new ArrayList<>(entities));
	}

	/** Stand-in: one tick: entities tick (passengers after their vehicle), removed ones leave, time advances. */
	public void standinTick() {
		for (Entity e : new ArrayList<>(entities)) {
			if (e.m_213877_() || e.m_20159_() && entities.contains(e.m_20202_()))
				continue;
			if (e.m_20159_())
				e.m_6038_();
			e.standinStartTick();
			e.m_8119_();
			tickPassengers(e);
		}
		for (Entity e : new ArrayList<>(entities))
			if (e.m_213877_()) {
				entities.remove(e);
				e.onRemovedFromWorld();
			}
		dayTime++;
	}

	private void tickPassengers(Entity vehicle) {
		for (Entity p : vehicle.m_20197_()) {
			if (p.m_213877_() || p.m_20202_() != vehicle)
				continue;
			p.standinStartTick();
			p.m_6083_();
			tickPassengers(p);
		}
	}

	// ---- sounds and explosions ----

	@Override
	public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
	}

	/** playSound(except, x, y, z, sound, source, volume, pitch) */
	public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		if (sound != null)
			sounds.add(new PlayedSound(except, x, y, z, sound, source, volume, pitch, false));
	}

	/** playLocalSound: a sound only this side hears (recorded as local) */
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		if (sound != null)
			sounds.add(new PlayedSound(null, x, y, z, sound, source, volume, pitch, true));
	}

	/** explode: a blast of the given radius. NONE keeps blocks (entities are still hurt); the others destroy them. */
	public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		Explosion ex = new Explosion(this, source, x, y, z, radius, interaction != ExplosionInteraction.NONE);
		if (!m_5776_()) {
			ex.m_46061_();
			ex.m_46075_(true);
			m_6263_(null, x, y, z, net.minecraft.sounds.SoundEvents.f_11913_, SoundSource.BLOCKS, 4.0F, 0.7F);
		}
		return ex;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName();
	}

	public enum ExplosionInteraction {
		NONE, BLOCK, MOB, TNT
	}
}
