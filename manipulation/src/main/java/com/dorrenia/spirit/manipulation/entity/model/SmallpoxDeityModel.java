/*
 * Links the smallpox deity entity to its GeckoLib resources. The fixed smallpox_deity geometry and
 * animation files sit in the cursed_spirit_manipulation namespace, and the texture file is named
 * by the entity.
 */
package com.dorrenia.spirit.manipulation.entity.model;

import com.dorrenia.spirit.manipulation.entity.SmallpoxDeityEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SmallpoxDeityModel extends GeoModel<SmallpoxDeityEntity> {

    @Override
    public ResourceLocation getModelResource(SmallpoxDeityEntity entity) {
        return new ResourceLocation("cursed_spirit_manipulation", "geo/smallpox_deity.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SmallpoxDeityEntity entity) {
        // The texture is resolved per call from the entity's getTexture(). For example, "e"
        // becomes textures/entities/e.png, so changing that value switches the skin without
        // changing geometry.
        return new ResourceLocation("cursed_spirit_manipulation", "textures/entities/" + entity.getTexture() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(SmallpoxDeityEntity entity) {
        return new ResourceLocation("cursed_spirit_manipulation", "animations/smallpox_deity.animation.json");
    }
}
