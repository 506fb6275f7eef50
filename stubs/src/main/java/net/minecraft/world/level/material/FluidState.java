// Stand-in for Minecraft's FluidState: the fluid in a block.
package net.minecraft.world.level.material;

public final class FluidState {
	private final Fluid fluid;

	FluidState(Fluid fluid) {
		this.fluid = fluid;
	}

	/** getType */
	public Fluid m_76152_() {
		return fluid;
	}

	/** isEmpty */
	public boolean m_76178_() {
		return fluid.standinIsEmpty();
	}

	/** createLegacyBlock: the block this fluid stands for (air when empty) */
	public net.minecraft.world.level.block.state.BlockState m_76188_() {
		if (m_76178_())
			return net.minecraft.world.level.block.Blocks.f_50016_.m_49966_();
		return (fluid.standinIsWater() ? net.minecraft.world.level.block.Blocks.f_49990_ : net.minecraft.world.level.block.Blocks.f_49991_).m_49966_();
	}

	@Override
	public String toString() {
		return "FluidState{" + fluid + "}";
	}
}
