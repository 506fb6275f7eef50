/*
 * Tags entities with curse data as they join a level. On each join, the registry key of the
 * entity's type is compared against seven ids. A match writes Curse true and a Grade string
 * (Third, Second, First or Special) into the entity's persistent data. For the three cursedfate
 * ids it also sets a number on the f_22284_ attribute when the entity has it. Entities with any
 * other id are left untouched.
 */
package com.dorrenia.spirit.manipulation.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class CursesProcedure {
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		// Runs on every EntityJoinLevelEvent, so the tags are written again each time an entity
		// enters a level, not only the first time it appears.
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// The key string is rebuilt for each test. The seven ids are distinct, so at most one
		// branch matches even though these are separate ifs rather than else-ifs.
		if ((ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString()).equals("cursedfate:mouth_curse")) {
			entity.getPersistentData().m_128379_("Curse", true);
			entity.getPersistentData().m_128359_("Grade", "Third");
			// The number is applied only to a LivingEntity whose m_21204_ map returns true from
			// m_22171_ for f_22284_. The mouth curse gets 5, the rugby curse 20 and the elephant
			// curse 15.
			if (entity instanceof LivingEntity _entity) {
				if (_entity.m_21204_().m_22171_(Attributes.f_22284_))
					_entity.m_21051_(Attributes.f_22284_).m_22100_(5);
			}
		}
		if ((ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString()).equals("cursedfate:rugby_curse")) {
			entity.getPersistentData().m_128379_("Curse", true);
			entity.getPersistentData().m_128359_("Grade", "Second");
			if (entity instanceof LivingEntity _entity) {
				if (_entity.m_21204_().m_22171_(Attributes.f_22284_))
					_entity.m_21051_(Attributes.f_22284_).m_22100_(20);
			}
		}
		if ((ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString()).equals("cursedfate:elephant_curse")) {
			entity.getPersistentData().m_128379_("Curse", true);
			entity.getPersistentData().m_128359_("Grade", "First");
			if (entity instanceof LivingEntity _entity) {
				if (_entity.m_21204_().m_22171_(Attributes.f_22284_))
					_entity.m_21051_(Attributes.f_22284_).m_22100_(15);
			}
		}
		// The four ids in the cursed_spirit_manipulation namespace get only the Curse and Grade
		// entries and no attribute change: Special for ganesha, rainbow_dragon and smallpox_deity,
		// and First for hookworm.
		if ((ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString())
				.equals("cursed_spirit_manipulation:ganesha")) {
			entity.getPersistentData().m_128379_("Curse", true);
			entity.getPersistentData().m_128359_("Grade", "Special");
		}
		if ((ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString())
				.equals("cursed_spirit_manipulation:rainbow_dragon")) {
			entity.getPersistentData().m_128379_("Curse", true);
			entity.getPersistentData().m_128359_("Grade", "Special");
		}
		if ((ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString())
				.equals("cursed_spirit_manipulation:smallpox_deity")) {
			entity.getPersistentData().m_128379_("Curse", true);
			entity.getPersistentData().m_128359_("Grade", "Special");
		}
		if ((ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString())
				.equals("cursed_spirit_manipulation:hookworm")) {
			entity.getPersistentData().m_128379_("Curse", true);
			entity.getPersistentData().m_128359_("Grade", "First");
		}
	}
}
