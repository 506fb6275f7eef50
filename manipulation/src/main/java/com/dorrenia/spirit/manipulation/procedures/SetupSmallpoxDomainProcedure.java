/*
 * Writes the domain state into the caster's persistent data, runs the host mod's
 * CustomDomainExpansion command as the caster, then records the caster's UUID string as
 * DomainCaster.
 */
package com.dorrenia.spirit.manipulation.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Opens the full Smallpox domain with the player as its caster, the way
 * SmallpoxDeityDomainProcedure opens the deity's own domain: centered on x, y, z, with the Roslon
 * domain block.
 */
public class SetupSmallpoxDomainProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity gets no data and runs no command.
		if (entity == null)
			return;
		entity.getPersistentData().m_128379_("DomainActive", (true));
		// CoffinTimer starts at 100, and the center is the x, y, z passed in rather than the
		// entity's own position.
		entity.getPersistentData().m_128347_("CoffinTimer", 100);
		entity.getPersistentData().m_128347_("DomainCenterX", x);
		entity.getPersistentData().m_128347_("DomainCenterY", y);
		entity.getPersistentData().m_128347_("DomainCenterZ", z);
		{
			Entity _ent = entity;
			// The command runs only on a server-side level with a server, from the caster's
			// position and rotation, at permission level 4, with the caster as its entity.
			if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
				_ent.m_20194_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
								_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
						"/cursedfate Addon CustomDomainExpansion \"cursed_spirit_manipulation:roslon_domain\" \"cursed_spirit_manipulation:roslon_domain\" \"modid:music\" CustomDomainID 100000");
		}
		entity.getPersistentData().m_128359_("SavedDomainUUID", "");
		// These writes happen after the command and also on the client side, where the command is
		// skipped.
		entity.getPersistentData().m_128359_("DomainCaster", (entity.m_20149_()));
	}
}
