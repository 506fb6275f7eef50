// Stand-in for GeckoLib's BakedGeoModel: the bones and cubes read from a .geo.json file, renderable as quads.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;

import org.joml.Quaternionf;

public record BakedGeoModel(List<Bone> topLevelBones) {
	/** One bone: pivot and rotation (degrees, as in the file), its cubes and child bones. */
	public record Bone(String name, float[] pivot, float[] rotation, List<ModelPart.Cube> cubes, List<Bone> children) {
		public Bone(String name, float[] pivot, float[] rotation) {
			this(name, pivot, rotation, new ArrayList<>(), new ArrayList<>());
		}

		void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
			poseStack.m_85836_();
			poseStack.m_252880_(pivot[0] / 16, pivot[1] / 16, pivot[2] / 16);
			poseStack.m_252781_(new Quaternionf().rotationZYX((float) Math.toRadians(rotation[2]), (float) Math.toRadians(-rotation[1]),
					(float) Math.toRadians(-rotation[0])));
			poseStack.m_252880_(-pivot[0] / 16, -pivot[1] / 16, -pivot[2] / 16);
			new ModelPart(cubes, Map.of()).m_104306_(poseStack, buffer, light, overlay, r, g, b, a);
			for (Bone child : children)
				child.render(poseStack, buffer, light, overlay, r, g, b, a);
			poseStack.m_85849_();
		}
	}

	/** Stand-in: emit every cube of every bone as quads. */
	public void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
		for (Bone bone : topLevelBones)
			bone.render(poseStack, buffer, light, overlay, r, g, b, a);
	}
}
