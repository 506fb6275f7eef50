// Stand-in for GeckoLib's GeoEntityRenderer: renders a GeckoLib entity from its GeoModel (geometry file, texture,
// animation controllers) into the MultiBufferSource; the animations' state is kept, the drawing is recorded.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
	protected final GeoModel<T> model;

	public GeoEntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model) {
		super(renderManager);
		this.model = model;
	}

	@Override
	public ResourceLocation m_5478_(T animatable) {
		return model.getTextureResource(animatable);
	}

	@Override
	public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		BakedGeoModel baked = model.getBakedModel(model.getModelResource(entity));
		poseStack.m_85836_();
		poseStack.m_252781_(new Quaternionf().rotationY((float) Math.toRadians(180.0F - entity.m_146908_())));
		Vec3 motion = entity.m_20184_();
		float limbSwingAmount = (float) Math.min(1, Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_) * 4);
		// limbSwing is always 0, and limbSwingAmount is horizontal speed times 4, capped at 1
		// (0.05 a tick gives 0.2, so moving), whereas GeckoLib reads a living entity's walk
		// animation.
		model.handleAnimations(entity, entity.m_19879_(), new AnimationState<>(entity, 0, limbSwingAmount, partialTick, limbSwingAmount >= 0.15F));
		RenderType renderType = model.getRenderType(entity, m_5478_(entity));
		if (renderType != null)
			baked.render(poseStack, bufferSource.m_6299_(renderType), packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
		poseStack.m_85849_();
		super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
	}
}
