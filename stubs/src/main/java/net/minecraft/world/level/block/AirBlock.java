// Stand-in for Minecraft's AirBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class AirBlock extends Block {
	public AirBlock(BlockBehaviour.Properties p) {
		super(p);
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.INVISIBLE;
	}
}
