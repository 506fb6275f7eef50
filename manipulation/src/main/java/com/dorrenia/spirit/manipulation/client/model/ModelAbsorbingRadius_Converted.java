/*
 * Builds and draws a fixed entity model of four flat fins around a small body, laid out against a
 * 32 by 32 texture. createBodyLayer defines the part tree, and the constructor reads the five
 * top-level parts back from the baked root by the same string names, so the two must stay in step.
 * Rendering draws those parts with whatever pose, light, overlay and tint the caller gives, and no
 * part is moved per frame.
 */
package com.dorrenia.spirit.manipulation.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class ModelAbsorbingRadius_Converted<T extends Entity> extends EntityModel<T> {

	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into
	// this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("cursed_spirit_manipulation", "model_squid_projectile"), "main");
	/**
	 * Each field holds the top-level part created under the same name in createBodyLayer; its
	 * cube_r child is reached through it.
	 */
	public final ModelPart fin1;
	public final ModelPart fin2;
	public final ModelPart fin3;
	public final ModelPart fin4;
	public final ModelPart bb_main;

	/**
	 * The string keys must match the part names given in createBodyLayer exactly.
	 */
	public ModelAbsorbingRadius_Converted(ModelPart root) {
		this.fin1 = root.m_171324_("fin1");
		this.fin2 = root.m_171324_("fin2");
		this.fin3 = root.m_171324_("fin3");
		this.fin4 = root.m_171324_("fin4");
		this.bb_main = root.m_171324_("bb_main");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// Each fin is an empty pivot part carrying one child cube, so the child's rotation turns
		// about the fin pivot rather than the model origin.
		PartDefinition fin1 = partdefinition.m_171599_("fin1", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 14.9519F, 0.2148F));

		// The child sits at (1, 2.5, -2) from the fin pivot and is tilted -0.3491 rad, about -20
		// degrees, about x; its zero height makes it a flat plane.
		fin1.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(20, 19).m_171488_(-2.0F, -3.0F, 1.0F, 3.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.5F, -2.0F, -0.3491F, 0.0F, 0.0F));

		PartDefinition fin2 = partdefinition.m_171599_("fin2", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.4284F, 13.0F, 0.1008F));

		// fin2 and fin3 share y 13 and z 0.1008, differ only in x, and their y rotations of
		// -0.3491 and 0.3491 mirror each other.
		fin2.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(6, 22).m_171488_(-1.0F, -3.0F, -4.0F, 0.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, 4.0F, 0.0F, -0.3491F, 0.0F));

		PartDefinition fin3 = partdefinition.m_171599_("fin3", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.4284F, 13.0F, 0.1008F));

		fin3.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(1.0F, -3.0F, -4.0F, 0.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, 4.0F, 0.0F, 0.3491F, 0.0F));

		PartDefinition fin4 = partdefinition.m_171599_("fin4", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 12.4519F, -0.2148F));

		fin4.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(20, 16).m_171488_(-2.0F, -3.0F, -4.0F, 3.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 5.0F, 0.3491F, 0.0F, 0.0F));

		// bb_main sits at y 24, so a cube starting at y -12 begins at y 12, level with the fin
		// pivots between 12.45 and 14.95; each m_171514_ call sets the texture offset for the cube
		// that follows it.
		PartDefinition bb_main = partdefinition.m_171599_("bb_main", CubeListBuilder.m_171558_().m_171514_(20, 0).m_171488_(-2.0F, -12.0F, -4.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(20, 6).m_171488_(-2.5F, -12.5F, -1.0F, 4.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(20, 11).m_171488_(-1.5F, -11.5F, -7.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-0.5F, -13.5F, -10.0F, 0.0F, 6.0F, 10.0F, new CubeDeformation(0.0F)).m_171514_(0, 16).m_171488_(-2.5F, -10.5F, -10.0F, 4.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Two 0 by 1 by 1 planes tilted 0.7854 rad, 45 degrees, about x, attached to bb_main so
		// they follow its offset.
		bb_main.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(14, 22).m_171488_(-1.0F, -3.0F, -2.0F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(12, 22).m_171488_(-4.2F, -3.0F, -2.0F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.1F, -9.75F, 0.25F, 0.7854F, 0.0F, 0.0F));
		// The texture offsets above are pixel positions in the 32 by 32 size given here.
		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	/**
	 * Left empty, so every part keeps the pose baked in createBodyLayer on every frame.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Child cubes are drawn through these five parents.
		fin1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		fin2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		fin3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		fin4.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		bb_main.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
