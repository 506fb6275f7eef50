// Stand-in for GeckoLib's BakedGeoModel: the bones and cubes read from a .geo.json file, renderable as quads.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;

import org.joml.Quaternionf;

public final class BakedGeoModel {
	/** One bone: pivot and rotation (degrees, as in the file), its cubes and child bones. */
	public static final class Bone {
		public final String name;
		public final float[] pivot;
		public final float[] rotation;
		public final List<ModelPart.Cube> cubes = new ArrayList<>();
		public final List<Bone> children = new ArrayList<>();

		public Bone(String name, float[] pivot, float[] rotation) {
			this.name = name;
			this.pivot = pivot;
			this.rotation = rotation;
		}

		void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
			poseStack.m_85836_();
			poseStack.m_252880_(pivot[0] / 16.0F, pivot[1] / 16.0F, pivot[2] / 16.0F);
			if (rotation[0] != 0 || rotation[1] != 0 || rotation[2] != 0) {
				poseStack.m_252781_(new Quaternionf().rotationZYX((float) Math.toRadians(rotation[2]), (float) Math.toRadians(-rotation[1]),
						(float) Math.toRadians(-rotation[0])));
			}
			poseStack.m_252880_(-pivot[0] / 16.0F, -pivot[1] / 16.0F, -pivot[2] / 16.0F);
			ModelPart part = new ModelPart(cubes, java.util.Map.of());
			part.m_104306_(poseStack, buffer, light, overlay, r, g, b, a);
			for (Bone child : children) {
				child.render(poseStack, buffer, light, overlay, r, g, b, a);
			}
			poseStack.m_85849_();
		}
	}

	private final List<Bone> topLevelBones;
	private final List<Bone> allBones;

	public BakedGeoModel(List<Bone> topLevelBones, List<Bone> allBones) {
		this.topLevelBones = topLevelBones;
		this.allBones = allBones;
	}

	public List<Bone> topLevelBones() {
		return topLevelBones;
	}

	/** Stand-in: every bone by file order. */
	public List<Bone> allBones() {
		return allBones;
	}

	public Bone getBone(String name) {
		for (Bone b : allBones) {
			if (b.name.equals(name)) {
				return b;
			}
		}
		return null;
	}

	/** Stand-in: emit every cube of every bone as quads. */
	public void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
		for (Bone bone : topLevelBones) {
			bone.render(poseStack, buffer, light, overlay, r, g, b, a);
		}
	}
}
