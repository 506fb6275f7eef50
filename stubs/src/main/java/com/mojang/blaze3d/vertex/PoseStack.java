// Stand-in for Blaze3D's PoseStack: a stack of pose (Matrix4f) and normal (Matrix3f) matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
	private final Deque<Pose> stack = new ArrayDeque<>();

	public PoseStack() {
		stack.addLast(new Pose(new Matrix4f(), new Matrix3f()));
	}

	/** translate */
	public void m_85837_(double x, double y, double z) {
		m_252880_((float) x, (float) y, (float) z);
	}

	/** translate */
	public void m_252880_(float x, float y, float z) {
		stack.getLast().pose.translate(x, y, z);
	}

	/** scale */
	public void m_85841_(float x, float y, float z) {
		Pose p = stack.getLast();
		p.pose.scale(x, y, z);
		if (x != y || y != z)
			p.normal.scale(1 / x, 1 / y, 1 / z);
		else if (x < 0)
			p.normal.scale(-1);
	}

	/** mulPose */
	public void m_252781_(Quaternionf rotation) {
		Pose p = stack.getLast();
		p.pose.rotate(rotation);
		p.normal.rotate(rotation);
	}

	/** pushPose */
	public void m_85836_() {
		Pose p = stack.getLast();
		stack.addLast(new Pose(new Matrix4f(p.pose), new Matrix3f(p.normal)));
	}

	/** popPose */
	public void m_85849_() {
		if (stack.size() <= 1)
			throw new IllegalStateException("PoseStack: popPose without a matching pushPose");
		stack.removeLast();
	}

	/** last */
	public Pose m_85850_() {
		return stack.getLast();
	}

	/** clear: true when only the root pose is left (push/pop balanced). */
	public boolean m_85851_() {
		return stack.size() == 1;
	}

	public record Pose(Matrix4f pose, Matrix3f normal) {
		/** pose */
		public Matrix4f m_252922_() {
			return pose;
		}

		/** normal */
		public Matrix3f m_252943_() {
			return normal;
		}
	}
}
