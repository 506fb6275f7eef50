/*
 * Points GeckoLib at the hookworm geometry and animation files in the cursed_spirit_manipulation
 * namespace. It builds the texture location from the entity each time it is rendered, so different
 * hookworms can use different images.
 */
package com.dorrenia.spirit.manipulation.entity.model;

import com.dorrenia.spirit.manipulation.entity.HookwormEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HookwormModel extends GeoModel<HookwormEntity> {

    @Override
    public ResourceLocation getModelResource(HookwormEntity entity) {
        return new ResourceLocation("cursed_spirit_manipulation", "geo/hookworm.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HookwormEntity entity) {
        // The texture name is read fresh from the entity and wrapped as
        // textures/entities/<name>.png. A name with characters that resource locations do not
        // accept fails here.
        return new ResourceLocation("cursed_spirit_manipulation", "textures/entities/" + entity.getTexture() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(HookwormEntity entity) {
        return new ResourceLocation("cursed_spirit_manipulation", "animations/hookworm.animation.json");
    }
}
