/*
 * Tells GeckoLib which rock geometry and animation files to load from the
 * cursed_spirit_manipulation namespace. The texture is chosen by the entity being drawn.
 */
package com.dorrenia.spirit.manipulation.entity.model;

import com.dorrenia.spirit.manipulation.entity.RockEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RockModel extends GeoModel<RockEntity> {

    @Override
    public ResourceLocation getModelResource(RockEntity entity) {
        return new ResourceLocation("cursed_spirit_manipulation", "geo/rock.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(RockEntity entity) {
        // Builds the texture path from the entity's current texture name, so "d" gives
        // textures/entities/d.png. The other two resources ignore the entity.
        return new ResourceLocation("cursed_spirit_manipulation", "textures/entities/" + entity.getTexture() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(RockEntity entity) {
        return new ResourceLocation("cursed_spirit_manipulation", "animations/rock.animation.json");
    }
}
