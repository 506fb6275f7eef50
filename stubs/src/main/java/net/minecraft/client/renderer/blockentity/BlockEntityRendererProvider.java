// Stand-in for Minecraft's BlockEntityRendererProvider: builds a block entity renderer from the shared context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRendererProvider<T extends BlockEntity> {
	/** create */
	BlockEntityRenderer<T> m_173570_(Context context);

	record Context(EntityModelSet models) {
	}
}
