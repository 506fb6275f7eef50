// Stand-in for Minecraft's BlockBehaviour: block properties (hardness, resistance, collision...) and the
// per-state view (BlockStateBase).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public abstract class BlockBehaviour {
	/** properties */
	protected final Properties f_60439_;

	public BlockBehaviour(Properties p) {
		this.f_60439_ = p;
	}

	/** getFluidState */
	public FluidState m_5888_(BlockState state) {
		return Fluids.f_76191_.m_76145_();
	}

	/** getExplosionResistance */
	public float m_7325_() {
		return f_60439_.explosionResistance;
	}

	public static class Properties {
		float destroyTime;
		float explosionResistance;
		boolean hasCollision = true;
		boolean isAir;
		boolean liquid;

		protected Properties() {
		}

		/** of */
		public static Properties m_284310_() {
			return new Properties();
		}

		/** strength(destroyTime, explosionResistance) */
		public Properties m_60913_(float destroyTime, float resistance) {
			this.destroyTime = destroyTime;
			this.explosionResistance = Math.max(0.0F, resistance);
			return this;
		}

		/** noCollission */
		public Properties m_60910_() {
			this.hasCollision = false;
			return this;
		}

		/** noOcclusion (the stand-in draws no block models, so occlusion is not kept) */
		public Properties m_60955_() {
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

		/** liquid */
		public boolean m_278721_() {
			return owner.f_60439_.liquid;
		}

		/** Stand-in: whether entities collide with this block (a full cube). */
		public boolean standinHasCollision() {
			return owner.f_60439_.hasCollision && !owner.f_60439_.isAir && !owner.f_60439_.liquid;
		}
	}
}
