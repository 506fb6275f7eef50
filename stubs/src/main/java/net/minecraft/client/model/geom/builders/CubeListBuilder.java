// Stand-in for Minecraft's CubeListBuilder: collects boxes with their texture offsets (baked by PartDefinition).
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
	/** Each box, baked for a texture width and height. */
	final List<BiFunction<Integer, Integer, ModelPart.Cube>> cubes = new ArrayList<>();
	private int texU;
	private int texV;

	/** create */
	public static CubeListBuilder m_171558_() {
		return new CubeListBuilder();
	}

	/** texOffs */
	public CubeListBuilder m_171514_(int u, int v) {
		this.texU = u;
		this.texV = v;
		return this;
	}

	/** addBox */
	public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation deformation) {
		int u = texU, v = texV;
		float g = deformation.grow;
		cubes.add((tw, th) -> new ModelPart.Cube(u, v, x, y, z, w, h, d, g, g, g, false, tw, th));
		return this;
	}
}
