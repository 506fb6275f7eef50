// Stand-in for Minecraft's ModelPart: a posed tree of boxes that renders its faces as quads into a VertexConsumer.
package net.minecraft.client.model.geom;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

public final class ModelPart {
	private PartPose pose = PartPose.f_171404_;
	private final List<Cube> cubes;
	private final Map<String, ModelPart> children;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
		this.cubes = cubes;
		this.children = children;
	}

	/** getChild */
	public ModelPart m_171324_(String name) {
		ModelPart part = children.get(name);
		if (part == null)
			throw new NoSuchElementException("Can't find part " + name);
		return part;
	}

	/** loadPose */
	public void m_171322_(PartPose pose) {
		this.pose = pose;
	}

	/** render: translates and rotates by the pose, then emits each box's faces and renders the children. */
	public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// No visible flag is checked, so every part with boxes or children renders, whereas the
		// game skips a part marked invisible.
		if (cubes.isEmpty() && children.isEmpty())
			return;
		poseStack.m_85836_();
		poseStack.m_252880_(pose.x() / 16.0F, pose.y() / 16.0F, pose.z() / 16.0F);
		if (pose.xRot() != 0.0F || pose.yRot() != 0.0F || pose.zRot() != 0.0F)
			poseStack.m_252781_(new Quaternionf().rotationZYX(pose.zRot(), pose.yRot(), pose.xRot()));
		for (Cube cube : cubes)
			cube.compile(poseStack.m_85850_(), buffer, packedLight, packedOverlay, red, green, blue, alpha);
		for (ModelPart child : children.values())
			child.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		poseStack.m_85849_();
	}

	/** One box (in pixels) with the texture-box layout of its six faces. */
	public static final class Cube {
		final List<Face> faces = new ArrayList<>();

		public Cube(int texU, int texV, float x, float y, float z, float w, float h, float d, float growX, float growY, float growZ,
				boolean mirror, float texWidth, float texHeight) {
			float minX = x - growX, minY = y - growY, minZ = z - growZ, maxX = x + w + growX, maxY = y + h + growY, maxZ = z + d + growZ;
			float x0 = mirror ? maxX : minX, x1 = mirror ? minX : maxX;
			Vector3f p000 = new Vector3f(x0, minY, minZ), p100 = new Vector3f(x1, minY, minZ);
			Vector3f p110 = new Vector3f(x1, maxY, minZ), p010 = new Vector3f(x0, maxY, minZ);
			Vector3f p001 = new Vector3f(x0, minY, maxZ), p101 = new Vector3f(x1, minY, maxZ);
			Vector3f p111 = new Vector3f(x1, maxY, maxZ), p011 = new Vector3f(x0, maxY, maxZ);
			float u0 = texU, u1 = texU + d, u2 = texU + d + w, u3 = texU + d + w + w, u4 = texU + d + w + d, u5 = texU + d + w + d + w;
			float v0 = texV, v1 = texV + d, v2 = texV + d + h;
			faces.add(new Face(new Vector3f[] {p101, p001, p000, p100}, u1, v0, u2, v1, texWidth, texHeight, new Vector3f(0, -1, 0)));
			faces.add(new Face(new Vector3f[] {p110, p010, p011, p111}, u2, v1, u3, v0, texWidth, texHeight, new Vector3f(0, 1, 0)));
			faces.add(new Face(new Vector3f[] {p000, p001, p011, p010}, u0, v1, u1, v2, texWidth, texHeight, new Vector3f(-1, 0, 0)));
			faces.add(new Face(new Vector3f[] {p100, p000, p010, p110}, u1, v1, u2, v2, texWidth, texHeight, new Vector3f(0, 0, -1)));
			faces.add(new Face(new Vector3f[] {p101, p100, p110, p111}, u2, v1, u4, v2, texWidth, texHeight, new Vector3f(1, 0, 0)));
			faces.add(new Face(new Vector3f[] {p001, p101, p111, p011}, u4, v1, u5, v2, texWidth, texHeight, new Vector3f(0, 0, 1)));
		}

		void compile(PoseStack.Pose pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
			Matrix4f m = pose.m_252922_();
			Matrix3f n = pose.m_252943_();
			for (Face face : faces) {
				Vector3f normal = n.transform(new Vector3f(face.normal));
				for (int i = 0; i < 4; i++) {
					Vector3f p = face.corners[i];
					Vector4f pos = m.transform(new Vector4f(p.x() / 16.0F, p.y() / 16.0F, p.z() / 16.0F, 1.0F));
					buffer.m_5954_(pos.x(), pos.y(), pos.z(), r, g, b, a, i == 0 || i == 3 ? face.uB : face.uA, i < 2 ? face.vA : face.vB, overlay, light, normal.x(), normal.y(), normal.z());
				}
			}
		}
	}

	/** One quad: corners in pixels, the texture box (uA, vA)-(uB, vB) already divided by the sheet size, the normal. */
	record Face(Vector3f[] corners, float uA, float vA, float uB, float vB, Vector3f normal) {
		Face(Vector3f[] corners, float uA, float vA, float uB, float vB, float texW, float texH, Vector3f normal) {
			this(corners, uA / texW, vA / texH, uB / texW, vB / texH, normal);
		}
	}
}
