// Stand-in for Minecraft's ItemEntity: a dropped stack that players walk over to pick up.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.f_41583_;
	private int age;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	/**
	 * Unlike the game's constructor, this gives no random starting motion.
	 */
	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityType.f_20461_, level);
		m_6034_(x, y, z);
		m_146922_((float) (Math.random() * 360.0));
		this.item = stack;
	}

	/** tick: falls, ages out after 6000 ticks, and goes into a nearby player's inventory */
	@Override
	public void m_8119_() {
		if (item.m_41619_()) {
			m_146870_();
			return;
		}
		super.m_8119_();
		if (++age >= 6000) {
			m_146870_();
			return;
		}
		if (m_9236_() != null && !m_9236_().m_5776_()) {
			// Pickup here ignores the pickup delay and owner that the game checks before a player
			// may take the stack.
			for (Player p : m_9236_().m_6443_(Player.class, m_20191_().m_82377_(1.0, 0.5, 1.0), p -> p.m_6084_())) {
				p.m_150109_().m_36054_(item);
				if (item.m_41619_()) {
					m_146870_();
					return;
				}
			}
		}
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128376_("Age", (short) age);
		if (!item.m_41619_())
			tag.m_128365_("Item", item.m_41739_(new CompoundTag()));
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		this.age = tag.m_128448_("Age");
		this.item = ItemStack.m_41712_(tag.m_128469_("Item"));
		if (item.m_41619_())
			m_146870_();
	}
}
