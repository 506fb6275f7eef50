/*
 * Gives GeckoLib the ganesha geometry and animation files under the cursed_spirit_manipulation
 * namespace. The texture path is built from whatever the rendered entity currently reports.
 */
package com.dorrenia.spirit.manipulation.entity.model;

import com.dorrenia.spirit.manipulation.entity.GaneshaEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GaneshaModel extends GeoModel<GaneshaEntity> {

    @Override
    public ResourceLocation getModelResource(GaneshaEntity entity) {
        return new ResourceLocation("cursed_spirit_manipulation", "geo/ganesha.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(GaneshaEntity entity) {
        // The entity's getTexture() value is put between textures/entities/ and .png. A value of
        // "b" therefore gives textures/entities/b.png.
        return new ResourceLocation("cursed_spirit_manipulation", "textures/entities/" + entity.getTexture() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(GaneshaEntity entity) {
        return new ResourceLocation("cursed_spirit_manipulation", "animations/ganesha.animation.json");
    }
}
