/*
 * Supplies GeckoLib with what it needs to draw a coffin entity. The geometry and animation files
 * are fixed under the cursed_spirit_manipulation namespace, and the texture is picked separately
 * for each entity.
 */
package com.dorrenia.spirit.manipulation.entity.model;

import com.dorrenia.spirit.manipulation.entity.CoffinEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CoffinModel extends GeoModel<CoffinEntity> {

    @Override
    public ResourceLocation getModelResource(CoffinEntity entity) {
        return new ResourceLocation("cursed_spirit_manipulation", "geo/coffin.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CoffinEntity entity) {
        // The texture is looked up on every call. If getTexture() returns "a", this resolves to
        // textures/entities/a.png, so the name must be a valid lowercase resource path.
        return new ResourceLocation("cursed_spirit_manipulation", "textures/entities/" + entity.getTexture() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(CoffinEntity entity) {
        return new ResourceLocation("cursed_spirit_manipulation", "animations/coffin.animation.json");
    }
}
