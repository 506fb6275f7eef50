// Stand-in for Minecraft's MultiBufferSource: hands out a VertexConsumer per RenderType; BufferSource records them.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.resources.ResourceLocation;

public interface MultiBufferSource {
	/** getBuffer */
	VertexConsumer m_6299_(RenderType renderType);

	/**
	 * Recording source: each getBuffer call opens a batch (render type + vertices), kept in call order; asking again
	 * for the render type of the newest batch continues it, as the game's immediate source does.
	 */
	class BufferSource implements MultiBufferSource {
		private record Batch(RenderType renderType, BufferBuilder builder) {
		}

		private final List<Batch> batches = new ArrayList<>();

		@Override
		public VertexConsumer m_6299_(RenderType renderType) {
			if (batches.isEmpty() || !batches.get(batches.size() - 1).renderType().equals(renderType))
				batches.add(new Batch(renderType, new BufferBuilder()));
			return batches.get(batches.size() - 1).builder();
		}

		/** Stand-in: the textures drawn with, in order (one per batch). */
		public List<ResourceLocation> textures() {
			return batches.stream().map(b -> b.renderType().texture()).toList();
		}

		/** Stand-in: every vertex of every batch. */
		public List<BufferBuilder.Vertex> allVertices() {
			List<BufferBuilder.Vertex> all = new ArrayList<>();
			for (Batch b : batches)
				all.addAll(b.builder().vertices());
			return all;
		}

		/** Stand-in: the total vertex count. */
		public int vertexCount() {
			return allVertices().size();
		}
	}
}
