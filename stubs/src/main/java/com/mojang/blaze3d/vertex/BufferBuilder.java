// Stand-in for Blaze3D's BufferBuilder: a VertexConsumer that records each finished vertex in a list.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each finished vertex as a Vertex record in a list rather than packing it into a byte
 * buffer as Minecraft's BufferBuilder does. It also accepts vertices without any prior begin call.
 */
public class BufferBuilder implements VertexConsumer {
	/** One recorded vertex: position, colour, texture uv, overlay and light coordinates, normal. */
	public record Vertex(double x, double y, double z, int r, int g, int b, int a, float u, float v,
			int overlayU, int overlayV, int lightU, int lightV, float nx, float ny, float nz) {
	}

	private final List<Vertex> vertices = new ArrayList<>();
	private double x, y, z;
	private int r = 255, g = 255, b = 255, a = 255;
	private float u, v;
	private int overlayU, overlayV, lightU, lightV;
	private float nx, ny = 1.0F, nz;
	private boolean started;

	/** Stand-in: the finished vertices in order. */
	public List<Vertex> vertices() {
		return vertices;
	}

	@Override
	public VertexConsumer m_5483_(double x, double y, double z) {
		if (started)
			throw new IllegalStateException("BufferBuilder: vertex() called again before endVertex()");
		started = true;
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	@Override
	public VertexConsumer m_6122_(int r, int g, int b, int a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
		return this;
	}

	@Override
	public VertexConsumer m_7421_(float u, float v) {
		this.u = u;
		this.v = v;
		return this;
	}

	@Override
	public VertexConsumer m_7122_(int u, int v) {
		this.overlayU = u;
		this.overlayV = v;
		return this;
	}

	@Override
	public VertexConsumer m_7120_(int u, int v) {
		this.lightU = u;
		this.lightV = v;
		return this;
	}

	@Override
	public VertexConsumer m_5601_(float x, float y, float z) {
		float len = (float) Math.sqrt(x * x + y * y + z * z);
		if (len == 0)
			len = 1;
		this.nx = x / len;
		this.ny = y / len;
		this.nz = z / len;
		return this;
	}

	@Override
	public void m_5752_() {
		if (!started)
			throw new IllegalStateException("BufferBuilder: endVertex() without vertex()");
		vertices.add(new Vertex(x, y, z, r, g, b, a, u, v, overlayU, overlayV, lightU, lightV, nx, ny, nz));
		started = false;
	}
}
