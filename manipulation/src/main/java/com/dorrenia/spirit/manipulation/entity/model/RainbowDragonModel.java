/*
 * Maps a rainbow dragon entity to its GeckoLib resources. The geometry and animation are the fixed
 * rainbowdragon files in the cursed_spirit_manipulation namespace, and the texture comes from the
 * entity itself.
 */
package com.dorrenia.spirit.manipulation.entity.model;

import com.dorrenia.spirit.manipulation.entity.RainbowDragonEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RainbowDragonModel extends GeoModel<RainbowDragonEntity> {

    @Override
    public ResourceLocation getModelResource(RainbowDragonEntity entity) {
        return new ResourceLocation("cursed_spirit_manipulation", "geo/rainbowdragon.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(RainbowDragonEntity entity) {
        // Only the texture depends on the entity. Its getTexture() result, such as "c", becomes
        // textures/entities/c.png, while geometry and animation stay the same for every rock-free
        // dragon instance.
        return new ResourceLocation("cursed_spirit_manipulation", "textures/entities/" + entity.getTexture() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(RainbowDragonEntity entity) {
        return new ResourceLocation("cursed_spirit_manipulation", "animations/rainbowdragon.animation.json");
    }
}
