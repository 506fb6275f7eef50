// Stand-in for Minecraft's EntityRenderer: the base of every entity renderer (texture lookup, shadow radius).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
	private final Font font;
	/** shadowRadius */
	protected float f_114477_;
	/** shadowStrength */
	protected float f_114478_ = 1.0F;

	protected EntityRenderer(EntityRendererProvider.Context context) {
		this.font = context.m_174028_();
	}

	/** getTextureLocation */
	public abstract ResourceLocation m_5478_(T entity);

	/** render: the base draws nothing of its own (name tags are not recorded). */
	public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
	}

	/** getFont */
	public Font m_114481_() {
		return font;
	}

	/** Stand-in: the shadow radius this renderer was given. */
	public float shadowRadius() {
		return f_114477_;
	}
}
