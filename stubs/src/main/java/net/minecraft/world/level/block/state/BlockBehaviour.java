// Stand-in for Minecraft's BlockBehaviour: block properties (hardness, resistance, collision...) and the
// per-state view (BlockStateBase).
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
	/** hasCollision */
	protected final boolean f_60443_;
	/** explosionResistance */
	protected final float f_60444_;
	/** properties */
	protected final Properties f_60439_;

	public BlockBehaviour(Properties p) {
		this.f_60439_ = p;
		this.f_60443_ = p.hasCollision;
		this.f_60444_ = p.explosionResistance;
	}

	/** getRenderShape */
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.MODEL;
	}

	/** use: right-click on the block */
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		return InteractionResult.PASS;
	}

	/** onPlace */
	public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moved) {
	}

	/** onRemove */
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
	}

	/** getFluidState */
	public FluidState m_5888_(BlockState state) {
		return Fluids.f_76191_.m_76145_();
	}

	/** getExplosionResistance */
	public float m_7325_() {
		return f_60444_;
	}

	/** defaultDestroyTime */
	public float m_155943_() {
		return f_60439_.destroyTime;
	}

	public static class Properties {
		float destroyTime;
		float explosionResistance;
		boolean hasCollision = true;
		boolean canOcclude = true;
		boolean isAir;
		boolean liquid;
		boolean replaceable;
		boolean requiresCorrectToolForDrops;
		boolean randomlyTicking;
		float friction = 0.6F;
		ToIntFunction<BlockState> lightEmission = s -> 0;

		protected Properties() {
		}

		/** of */
		public static Properties m_284310_() {
			return new Properties();
		}

		/** copy */
		public static Properties m_60926_(BlockBehaviour b) {
			Properties o = b.f_60439_, p = new Properties();
			p.destroyTime = o.destroyTime;
			p.explosionResistance = o.explosionResistance;
			p.hasCollision = o.hasCollision;
			p.canOcclude = o.canOcclude;
			p.isAir = o.isAir;
			p.liquid = o.liquid;
			p.replaceable = o.replaceable;
			p.requiresCorrectToolForDrops = o.requiresCorrectToolForDrops;
			p.randomlyTicking = o.randomlyTicking;
			p.friction = o.friction;
			p.lightEmission = o.lightEmission;
			return p;
		}

		/** strength(destroyTime, explosionResistance) */
		public Properties m_60913_(float destroyTime, float resistance) {
			this.destroyTime = destroyTime;
			this.explosionResistance = Math.max(0.0F, resistance);
			return this;
		}

		/** strength(value) */
		public Properties m_60978_(float v) {
			return m_60913_(v, v);
		}

		/** destroyTime */
		public Properties m_155954_(float v) {
			this.destroyTime = v;
			return this;
		}

		/** explosionResistance */
		public Properties m_155956_(float v) {
			this.explosionResistance = Math.max(0.0F, v);
			return this;
		}

		/** instabreak */
		public Properties m_60966_() {
			return m_60978_(0.0F);
		}

		/** noCollission */
		public Properties m_60910_() {
			this.hasCollision = false;
			this.canOcclude = false;
			return this;
		}

		/** noOcclusion */
		public Properties m_60955_() {
			this.canOcclude = false;
			return this;
		}

		/** air */
		public Properties m_60996_() {
			this.isAir = true;
			return this;
		}

		/** liquid */
		public Properties m_280170_() {
			this.liquid = true;
			return this;
		}

		/** replaceable */
		public Properties m_280574_() {
			this.replaceable = true;
			return this;
		}

		/** requiresCorrectToolForDrops */
		public Properties m_60999_() {
			this.requiresCorrectToolForDrops = true;
			return this;
		}

		/** randomTicks */
		public Properties m_60977_() {
			this.randomlyTicking = true;
			return this;
		}

		/** friction */
		public Properties m_60911_(float f) {
			this.friction = f;
			return this;
		}

		/** lightLevel */
		public Properties m_60953_(ToIntFunction<BlockState> f) {
			this.lightEmission = f;
			return this;
		}
	}

	public abstract static class BlockStateBase {
		private final Block owner;

		protected BlockStateBase(Block owner) {
			this.owner = owner;
		}

		/** getBlock */
		public Block m_60734_() {
			return owner;
		}

		/** is(Block) */
		public boolean m_60713_(Block b) {
			return owner == b;
		}

		/** isAir */
		public boolean m_60795_() {
			return owner.f_60439_.isAir;
		}

		/** getDestroySpeed: the block's hardness (-1 = unbreakable) */
		public float m_60800_(BlockGetter level, BlockPos pos) {
			return owner.f_60439_.destroyTime;
		}

		/** getFluidState */
		public FluidState m_60819_() {
			return owner.m_5888_((BlockState) this);
		}

		/** canOcclude */
		public boolean m_60815_() {
			return owner.f_60439_.canOcclude;
		}

		/** blocksMotion */
		public boolean m_280555_() {
			return owner.f_60443_ && !owner.f_60439_.isAir;
		}

		/** liquid */
		public boolean m_278721_() {
			return owner.f_60439_.liquid;
		}

		/** canBeReplaced */
		public boolean m_247087_() {
			return owner.f_60439_.replaceable;
		}

		/** requiresCorrectToolForDrops */
		public boolean m_60834_() {
			return owner.f_60439_.requiresCorrectToolForDrops;
		}

		/** getLightEmission */
		public int m_60791_() {
			return owner.f_60439_.lightEmission.applyAsInt((BlockState) this);
		}

		/** hasBlockEntity */
		public boolean m_155947_() {
			return owner instanceof EntityBlock;
		}

		/** getRenderShape */
		public RenderShape m_60799_() {
			return owner.m_7514_((BlockState) this);
		}

		/** use */
		public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
			return owner.m_6227_((BlockState) this, level, hit.m_82425_(), player, hand, hit);
		}

		/** Stand-in: whether entities collide with this block (a full cube). */
		public boolean standinHasCollision() {
			return owner.f_60443_ && !owner.f_60439_.isAir && !owner.f_60439_.liquid;
		}
	}
}
