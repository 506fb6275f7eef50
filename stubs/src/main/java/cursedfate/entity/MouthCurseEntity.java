// Stand-in for the host mod's mouth curse, a third-grade cursed spirit: a plain Monster with its own attributes.
package cursedfate.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class MouthCurseEntity extends Monster {
	public MouthCurseEntity(EntityType<MouthCurseEntity> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 30).m_22268_(Attributes.f_22279_, 0.28).m_22268_(Attributes.f_22281_, 4)
				.m_22268_(Attributes.f_22284_, 0).m_22268_(Attributes.f_22277_, 32);
	}
}
