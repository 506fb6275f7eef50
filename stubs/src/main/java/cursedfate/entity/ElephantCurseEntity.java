// Stand-in for the host mod's elephant curse, a first-grade cursed spirit: a plain Monster with its own attributes.
package cursedfate.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class ElephantCurseEntity extends Monster {
	public ElephantCurseEntity(EntityType<ElephantCurseEntity> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 120).m_22268_(Attributes.f_22279_, 0.25).m_22268_(Attributes.f_22281_, 12)
				.m_22268_(Attributes.f_22284_, 6).m_22268_(Attributes.f_22277_, 32);
	}
}
