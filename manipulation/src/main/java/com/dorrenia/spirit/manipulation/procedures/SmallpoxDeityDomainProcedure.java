/*
 * Starts a one-time domain expansion for an entity once m_21223_ falls to half of m_21233_ or the
 * ForceAwkeningDomain flag is set. It records the domain state and center in persistent data, runs
 * a cursedfate CustomDomainExpansion command as the entity, and plays domain_expansion1 on a
 * SmallpoxDeityEntity.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.entity.SmallpoxDeityEntity;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class SmallpoxDeityDomainProcedure {
	public static void execute(double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// simpleCheck acts as a latch: once it is set below, this block does not run while it
		// stays true. A non-living entity compares -1 with -0.5, so it passes the first test.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1F) <= (entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21233_() : -1F) / 2
				|| entity.getPersistentData().m_128471_("ForceAwkeningDomain")) && !entity.getPersistentData().m_128471_("simpleCheck")) {
			// CoffinTimer starts at 100, and the center comes from the x, y, z arguments rather
			// than from the entity's position.
			entity.getPersistentData().m_128379_("DomainActive", (true));
			entity.getPersistentData().m_128347_("CoffinTimer", 100);
			entity.getPersistentData().m_128379_("simpleCheck", (true));
			entity.getPersistentData().m_128347_("DomainCenterX", x);
			entity.getPersistentData().m_128347_("DomainCenterY", y);
			entity.getPersistentData().m_128347_("DomainCenterZ", z);
			{
				Entity _ent = entity;
				// The command runs at permission level 4 with the entity as its source, and only
				// when the m_5776_ check is false and m_20194_ is not null.
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"/cursedfate Addon CustomDomainExpansion \"cursed_spirit_manipulation:roslon_domain\" \"cursed_spirit_manipulation:roslon_domain\" \"modid:music\" CustomDomainID 100000");
			}
			if (entity instanceof SmallpoxDeityEntity) {
				((SmallpoxDeityEntity) entity).setAnimation("domain_expansion1");
			}
			// SavedDomainUUID is cleared and DomainCaster points at the entity itself.
			entity.getPersistentData().m_128359_("SavedDomainUUID", "");
			entity.getPersistentData().m_128359_("DomainCaster", (entity.m_20149_()));
		}
	}
}
