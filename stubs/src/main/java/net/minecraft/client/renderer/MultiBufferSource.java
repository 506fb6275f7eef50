// Stand-in for Minecraft's MultiBufferSource: hands out a VertexConsumer per RenderType; BufferSource records them.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.resources.ResourceLocation;

public interface MultiBufferSource {
	/** getBuffer */
	VertexConsumer m_6299_(RenderType renderType);

	/**
	 * Recording source: every getBuffer call opens a batch (render type + recorded vertices), kept in call order.
	 * Asking again for the render type of the newest batch continues that batch, as the game's immediate source does.
	 */
	class BufferSource implements MultiBufferSource {
		/** One recorded draw: the render type (with its texture) and the vertices written for it. */
		public record Batch(RenderType renderType, BufferBuilder builder) {
			public List<BufferBuilder.Vertex> vertices() {
				return builder.vertices();
			}

			public ResourceLocation texture() {
				return renderType.texture();
			}
		}

		private final List<Batch> batches = new ArrayList<>();

		public BufferSource() {
		}

		@Override
		public VertexConsumer m_6299_(RenderType renderType) {
			if (renderType == null) {
				throw new NullPointerException("renderType");
			}
			if (!batches.isEmpty() && batches.get(batches.size() - 1).renderType().equals(renderType)) {
				return batches.get(batches.size() - 1).builder();
			}
			Batch batch = new Batch(renderType, new BufferBuilder());
			batches.add(batch);
			return batch.builder();
		}

		/** Stand-in: all batches in order. */
		public List<Batch> batches() {
			return batches;
		}

		/** Stand-in: the textures drawn with, in order (one per batch). */
		public List<ResourceLocation> textures() {
			return batches.stream().map(Batch::texture).collect(Collectors.toList());
		}

		/** Stand-in: every vertex of every batch. */
		public List<BufferBuilder.Vertex> allVertices() {
			List<BufferBuilder.Vertex> all = new ArrayList<>();
			for (Batch b : batches) {
				all.addAll(b.vertices());
			}
			return all;
		}

		/** Stand-in: the total vertex count. */
		public int vertexCount() {
			int n = 0;
			for (Batch b : batches) {
				n += b.vertices().size();
			}
			return n;
		}
	}
}
