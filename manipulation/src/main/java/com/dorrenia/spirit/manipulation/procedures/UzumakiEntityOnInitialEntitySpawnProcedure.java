/*
 * Gives a newly spawned entity the "start_up" animation when it is an UzumakiEntityEntity; null or
 * any other entity type is left untouched.
 */
package com.dorrenia.spirit.manipulation.procedures;

import com.dorrenia.spirit.manipulation.entity.UzumakiEntityEntity;

import net.minecraft.world.entity.Entity;

public class UzumakiEntityOnInitialEntitySpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof UzumakiEntityEntity _datEntSetS)
			_datEntSetS.setAnimation("start_up");
	}
}
