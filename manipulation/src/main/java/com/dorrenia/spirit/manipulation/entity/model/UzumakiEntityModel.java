/*
 * Maps the uzumaki entity to GeckoLib's fixed uzumaki geometry and animation files in the
 * cursed_spirit_manipulation namespace. The texture file is taken from the entity each time.
 */
package com.dorrenia.spirit.manipulation.entity.model;

import com.dorrenia.spirit.manipulation.entity.UzumakiEntityEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class UzumakiEntityModel extends GeoModel<UzumakiEntityEntity> {

    @Override
    public ResourceLocation getModelResource(UzumakiEntityEntity entity) {
        return new ResourceLocation("cursed_spirit_manipulation", "geo/uzumaki.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(UzumakiEntityEntity entity) {
        // Unlike the geometry and animation, the texture follows the entity. A getTexture() of "g"
        // resolves to textures/entities/g.png.
        return new ResourceLocation("cursed_spirit_manipulation", "textures/entities/" + entity.getTexture() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(UzumakiEntityEntity entity) {
        return new ResourceLocation("cursed_spirit_manipulation", "animations/uzumaki.animation.json");
    }
}
