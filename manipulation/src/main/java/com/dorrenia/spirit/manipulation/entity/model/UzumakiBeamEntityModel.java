/*
 * Gives GeckoLib the resources for the beam entity: the uzumakibeamentity geometry and animation
 * files in the cursed_spirit_manipulation namespace. These are separate from the uzumaki files
 * that UzumakiEntityModel loads. The texture comes from the entity.
 */
package com.dorrenia.spirit.manipulation.entity.model;

import com.dorrenia.spirit.manipulation.entity.UzumakiBeamEntityEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class UzumakiBeamEntityModel extends GeoModel<UzumakiBeamEntityEntity> {

    @Override
    public ResourceLocation getModelResource(UzumakiBeamEntityEntity entity) {
        return new ResourceLocation("cursed_spirit_manipulation", "geo/uzumakibeamentity.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(UzumakiBeamEntityEntity entity) {
        // Each render asks the entity for its texture name and builds textures/entities/<name>.png
        // from it. A name of "f" yields textures/entities/f.png.
        return new ResourceLocation("cursed_spirit_manipulation", "textures/entities/" + entity.getTexture() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(UzumakiBeamEntityEntity entity) {
        return new ResourceLocation("cursed_spirit_manipulation", "animations/uzumakibeamentity.animation.json");
    }
}
