package com.dorrenia.spirit.manipulation.item;

import com.dorrenia.spirit.manipulation.procedures.CursedSpiritRightclickedProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A consumed curse. Its "Owner" and "CurseGrade" tags name the curse; using the item stores it
 * and uses one up.
 */
public class CursedSpiritItem extends Item {
	public CursedSpiritItem() {
		super(new Item.Properties().m_41487_(64));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		CursedSpiritRightclickedProcedure.execute(entity);
		return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
	}
}
