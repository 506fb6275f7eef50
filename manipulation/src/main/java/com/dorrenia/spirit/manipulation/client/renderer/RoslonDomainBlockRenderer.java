/*
 * Draws a block entity as a cube slightly larger than its block whose faces sample a texture by
 * the direction from the current camera to each corner, so the image stays tied to view direction
 * rather than to the block. For each face, renderFace takes four corners from faceCorners, maps
 * each through sphericalUV to a longitude and latitude pair, corrects U when the corners straddle
 * the wrap-around point, and hands the result to quad. Because the UVs depend on the camera
 * position, they are recomputed every frame.
 */
package com.dorrenia.spirit.manipulation.client.renderer;

import com.dorrenia.spirit.manipulation.block.entity.RoslonDomainBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class RoslonDomainBlockRenderer implements BlockEntityRenderer<RoslonDomainBlockEntity> {
	/**
	 * Sampled by every face as a longitude-by-latitude map: U goes around the viewer, V goes from
	 * straight down to straight up.
	 */
	private static final ResourceLocation TEX =
			new ResourceLocation("cursed_spirit_manipulation", "textures/roslondomain.png");

	// Full sky and block light, so the faces ignore world lighting.
	private static final int FULLBRIGHT = 0xF000F0;

	/**
	 * Nothing is taken from the context; the renderer keeps no state beyond its constants.
	 */
	public RoslonDomainBlockRenderer(BlockEntityRendererProvider.Context ctx) {
	}

	@Override
	public void m_6922_(RoslonDomainBlockEntity be, float pTick, PoseStack pose, MultiBufferSource buffers, int packedLight, int packedOverlay) {
		if (be.m_58904_() == null) return;
		// All six faces write into the one buffer of the render type built from TEX.
		VertexConsumer vc = buffers.m_6299_(RenderType.m_110458_(TEX));
		// This push and the pop after the faces must stay paired; the corners are drawn relative
		// to the pose the caller set up for the block.
		pose.m_85836_();

		// We render each face as a quad with spherical UVs.
		renderFace(be.m_58899_(), pose, vc, Direction.NORTH, packedOverlay);
		renderFace(be.m_58899_(), pose, vc, Direction.SOUTH, packedOverlay);
		renderFace(be.m_58899_(), pose, vc, Direction.WEST,  packedOverlay);
		renderFace(be.m_58899_(), pose, vc, Direction.EAST,  packedOverlay);
		renderFace(be.m_58899_(), pose, vc, Direction.UP,    packedOverlay);
		renderFace(be.m_58899_(), pose, vc, Direction.DOWN,  packedOverlay);

		pose.m_85849_();
	}

	/** Emits one face as a single quad with spherical UVs computed per corner. */
	private void renderFace(BlockPos pos, PoseStack pose, VertexConsumer vc, Direction face, int overlayUV) {
		Vector3f[] corners = faceCorners(face);
		float[] u = new float[4];
		float[] v = new float[4];
		// Shared corners of neighbouring faces have the same world position and so the same UV,
		// which keeps the faces continuous along their edges.
		for (int i = 0; i < 4; i++) {
			float[] uv = sphericalUV(pos, corners[i]);
			u[i] = uv[0];
			v[i] = uv[1];
		}

		float minU = min4(u[0], u[1], u[2], u[3]);
		float maxU = max4(u[0], u[1], u[2], u[3]);
		// Example: corners at U 0.95 and 0.05 spread by 0.9, so the 0.05 is lifted to 1.05 and the
		// face spans 0.95 to 1.05 instead of sweeping back across nearly the whole texture.
		if (maxU - minU > 0.5f) { // crosses the atan2 seam at 0/1
			unwrapUAcrossSeam(u);
		}

		quad(pose, vc, corners, u, v, overlayUV);
	}

	/** Splits a face into a 2x2 grid of quads. */
	private void subdivide2x2(BlockPos pos, PoseStack pose, VertexConsumer vc, Direction face, int overlay) {
		Vector3f[] c = faceCorners(face);
		Vector3f ab = mid(c[0], c[1]);
		Vector3f bc = mid(c[1], c[2]);
		Vector3f cd = mid(c[2], c[3]);
		Vector3f da = mid(c[3], c[0]);
		Vector3f center = mid(c[0], c[2]);

		renderQuad(pos, pose, vc, overlay, c[0], ab, center, da);
		renderQuad(pos, pose, vc, overlay, ab, c[1], bc, center);
		renderQuad(pos, pose, vc, overlay, center, bc, c[2], cd);
		renderQuad(pos, pose, vc, overlay, da, center, cd, c[3]);
	}

	/** Emit one quad (p0,p1,p2,p3) with spherical UVs computed **per vertex**. */
	private void renderQuad(BlockPos basePos, PoseStack pose, VertexConsumer vc, int overlayUV, Vector3f p0, Vector3f p1, Vector3f p2, Vector3f p3) {
		float[] uv0 = sphericalUV(basePos, p0);
		float[] uv1 = sphericalUV(basePos, p1);
		float[] uv2 = sphericalUV(basePos, p2);
		float[] uv3 = sphericalUV(basePos, p3);

		// Handle U wrap per-quad
		float[] u = new float[]{ uv0[0], uv1[0], uv2[0], uv3[0] };
		float[] v = new float[]{ uv0[1], uv1[1], uv2[1], uv3[1] };

		float minU = min4(u[0], u[1], u[2], u[3]);
		float maxU = max4(u[0], u[1], u[2], u[3]);
		if (maxU - minU > 0.5f) { // crosses the atan2 seam at 0/1
			unwrapUAcrossSeam(u);
		}

		quad(pose, vc, new Vector3f[]{p0,p1,p2,p3}, u, v, overlayUV);
	}

	/** Emits the four vertices of a quad with explicit per-vertex UVs. */
	private void quad(PoseStack pose, VertexConsumer vc, Vector3f[] p, float[] u, float[] v, int overlayUV) {
		// The matrix of the current pose entry transforms every corner, so quad has to run between
		// the push and the pop in the main render method.
		Matrix4f m = pose.m_85850_().m_252922_();
		Vector3f n = new Vector3f(0, 1, 0);

		for (int i = 0; i < 4; i++) {
			// Opaque white leaves the texture colour unchanged, and FULLBRIGHT makes the faces
			// ignore world light.
			vc.m_252986_(m, p[i].x(), p[i].y(), p[i].z()).m_6122_(255,255,255,255).m_7421_(u[i], v[i]).m_86008_(overlayUV).m_85969_(FULLBRIGHT).m_5601_(n.x(), n.y(), n.z()).m_5752_();
		}
	}

	/** Spherical UVs computed in WORLD space as seen by the **current** camera each frame. */
	private float[] sphericalUV(BlockPos base, Vector3f local) {
		// The camera is looked up on every call, 24 times per frame for six faces of four corners,
		// so the UVs follow the viewer as it moves.
		Vec3 cam = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_(); // camera world pos

		// world-space position of the corner
		double wx = base.m_123341_() + local.x();
		double wy = base.m_123342_() + local.y();
		double wz = base.m_123343_() + local.z();

		// direction from camera to the surface point
		Vec3 dir = new Vec3(wx - cam.f_82479_, wy - cam.f_82480_, wz - cam.f_82481_).m_82541_();

		// lat/long mapping
		double u = 0.5 + Math.atan2(dir.f_82481_, dir.f_82479_) / (2.0 * Math.PI);
		double v = 0.5 + Math.asin(Mth.m_14008_(dir.f_82480_, -1.0, 1.0)) / (Math.PI);

		// Subtracting the floor maps the U of 1.0 that atan2 gives at exactly pi to 0, keeping U
		// in [0, 1).
		return new float[]{(float)(u - Math.floor(u)), (float) Mth.m_14008_(v, 0.0, 1.0)};
	}

	/**
	 * Runs only when the four U values spread more than 0.5; values under 0.25 move just past 1
	 * beside those near 1, and values from 0.25 up are left alone.
	 */
	private void unwrapUAcrossSeam(float[] u) { for (int i = 0; i < 4; i++) if (u[i] < 0.25f) u[i] += 1.0f;}
	private float min4(float a, float b, float c, float d){ return Math.min(Math.min(a,b), Math.min(c,d)); }
	private float max4(float a, float b, float c, float d){ return Math.max(Math.max(a,b), Math.max(c,d)); }
	private Vector3f mid(Vector3f a, Vector3f b){
		return new Vector3f((a.x()+b.x())*0.5f,
				(a.y()+b.y())*0.5f,
				(a.z()+b.z())*0.5f);
	}

	/** Face corners in local block space, inflated slightly past 0..1 to avoid z-fighting. */
	private Vector3f[] faceCorners(Direction face) {
		// Each face lists its corners in the order quad emits them, walking around the face edge;
		// the 0.005 margin makes the cube 1.01 units across.
		float min = -0.005f, max = 1.005f;

		return switch (face) {
			case NORTH -> new Vector3f[]{new Vector3f(min,min,min), new Vector3f(max,min,min), new Vector3f(max,max,min), new Vector3f(min,max,min)};
			case SOUTH -> new Vector3f[]{new Vector3f(max,min,max), new Vector3f(min,min,max), new Vector3f(min,max,max), new Vector3f(max,max,max)};
			case WEST  -> new Vector3f[]{new Vector3f(min,min,max), new Vector3f(min,min,min), new Vector3f(min,max,min), new Vector3f(min,max,max)};
			case EAST  -> new Vector3f[]{new Vector3f(max,min,min), new Vector3f(max,min,max), new Vector3f(max,max,max), new Vector3f(max,max,min)};
			case UP    -> new Vector3f[]{new Vector3f(min,max,min), new Vector3f(max,max,min), new Vector3f(max,max,max), new Vector3f(min,max,max)};
			case DOWN  -> new Vector3f[]{new Vector3f(min,min,max), new Vector3f(max,min,max), new Vector3f(max,min,min), new Vector3f(min,min,min)};
		};
	}
}
