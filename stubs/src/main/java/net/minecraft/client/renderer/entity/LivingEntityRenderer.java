// Stand-in for Minecraft's LivingEntityRenderer: poses the EntityModel for the entity and renders it with its texture.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
	/** model */
	protected M f_115290_;

	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.f_115290_ = model;
		this.f_114477_ = shadowRadius;
	}

	/** getModel */
	public M m_7200_() {
		return f_115290_;
	}

	@Override
	public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		poseStack.m_85836_();
		float bodyRot = entity.m_146908_();
		poseStack.m_252781_(new Quaternionf().rotationY((float) Math.toRadians(180.0F - bodyRot)));
		poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
		this.m_7546_(entity, poseStack, partialTick);
		poseStack.m_252880_(0.0F, -1.501F, 0.0F);
		Vec3 motion = entity.m_20184_();
		float limbSwingAmount = (float) Math.min(1.0D, Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_) * 4.0D);
		float age = entity.f_19797_ + partialTick;
		f_115290_.m_6839_(entity, 0.0F, limbSwingAmount, partialTick);
		f_115290_.m_6973_(entity, 0.0F, limbSwingAmount, age, 0.0F, entity.m_146909_());
		RenderType renderType = f_115290_.m_103119_(this.m_5478_(entity));
		if (renderType != null) {
			VertexConsumer consumer = buffer.m_6299_(renderType);
			f_115290_.m_7695_(poseStack, consumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
		}
		poseStack.m_85849_();
		super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
	}

	/** scale: hook for subclasses, applied after the model is flipped upright. */
	protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
	}
}
