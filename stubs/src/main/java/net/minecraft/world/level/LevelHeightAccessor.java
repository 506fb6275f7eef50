// Stand-in for Minecraft's LevelHeightAccessor: the build height range (-64 up to 320).
package net.minecraft.world.level;

public interface LevelHeightAccessor {
	/** getMinBuildHeight */
	default int m_141937_() {
		return -64;
	}

	/** getMaxBuildHeight */
	default int m_151558_() {
		return 320;
	}

	/** isOutsideBuildHeight */
	default boolean m_151570_(net.minecraft.core.BlockPos pos) {
		return pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_();
	}
}
