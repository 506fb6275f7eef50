// Stand-in for Minecraft's BlockEntityRendererProvider: builds a block entity renderer from the shared context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
	/** create */
	BlockEntityRenderer<T> m_173570_(Context context);

	class Context {
		private final EntityModelSet modelSet;
		private final Font font;

		public Context(EntityModelSet modelSet, Font font) {
			this.modelSet = modelSet;
			this.font = font;
		}

		/** bakeLayer */
		public ModelPart m_173582_(ModelLayerLocation location) {
			return modelSet.m_171103_(location);
		}

		/** getModelSet */
		public EntityModelSet m_173585_() {
			return modelSet;
		}

		/** getFont */
		public Font m_173586_() {
			return font;
		}
	}
}
