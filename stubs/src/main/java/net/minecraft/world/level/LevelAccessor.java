// Stand-in for Minecraft's LevelAccessor: what procedures get as "world" (blocks, entities, sounds, server).
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.player.Player;

public interface LevelAccessor extends LevelReader, LevelWriter, EntityGetter {
	/** getRandom */
	RandomSource m_213780_();

	/** getServer */
	@Nullable
	MinecraftServer m_7654_();

	/** playSound(except, pos, sound, source, volume, pitch) */
	void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

	/** getDifficulty */
	default Difficulty m_46791_() {
		return Difficulty.NORMAL;
	}

	/** getCurrentDifficultyAt */
	default DifficultyInstance m_6436_(BlockPos pos) {
		return new DifficultyInstance(m_46791_(), 0, 0, 0);
	}
}
