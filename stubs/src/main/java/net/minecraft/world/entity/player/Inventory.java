// Stand-in for Minecraft's Inventory: a player's 36 main slots, 4 armor slots and offhand.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/**
 * Keeps the game's three compartments and slot numbers: 0–35 main, 36–39 armor and 40 offhand,
 * saved as 0–35, 100–103 and 150. It lacks the game's armor damage, drop-all and pick-slot logic.
 */
public class Inventory implements Container {
	/** items */
	public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
	/** armor */
	public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
	/** offhand */
	public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
	private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
	/** selected: the hotbar slot in hand */
	public int f_35977_;
	/** player */
	public final Player f_35978_;

	public Inventory(Player player) {
		this.f_35978_ = player;
	}

	/** getSelected */
	public ItemStack m_36056_() {
		return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
	}

	/** getFreeSlot */
	public int m_36062_() {
		for (int i = 0; i < f_35974_.size(); i++)
			if (f_35974_.get(i).m_41619_())
				return i;
		return -1;
	}

	/** getSlotWithRemainingSpace */
	public int m_36050_(ItemStack stack) {
		if (canStack(m_36056_(), stack))
			return f_35977_;
		if (canStack(f_35976_.get(0), stack))
			return 40;
		for (int i = 0; i < f_35974_.size(); i++)
			if (canStack(f_35974_.get(i), stack))
				return i;
		return -1;
	}

	private boolean canStack(ItemStack have, ItemStack add) {
		return !have.m_41619_() && ItemStack.m_150942_(have, add) && have.m_41753_() && have.m_41613_() < have.m_41741_() && have.m_41613_() < m_6893_();
	}

	/** add: merges into stacks, then free slots; what does not fit stays in the stack (returns whether all fit) */
	public boolean m_36054_(ItemStack stack) {
		// Unlike the game's add, a creative player's leftovers are not cleared with true returned,
		// and damaged stacks get no whole-stack free-slot handling.
		if (stack.m_41619_())
			return false;
		while (!stack.m_41619_()) {
			int slot = m_36050_(stack);
			if (slot >= 0) {
				ItemStack have = m_8020_(slot);
				int n = Math.min(stack.m_41613_(), Math.min(have.m_41741_(), m_6893_()) - have.m_41613_());
				have.m_41769_(n);
				stack.m_41774_(n);
				continue;
			}
			int free = m_36062_();
			if (free < 0)
				return false;
			int n = Math.min(stack.m_41613_(), stack.m_41741_());
			ItemStack put = stack.m_41777_();
			put.m_41764_(n);
			f_35974_.set(free, put);
			stack.m_41774_(n);
		}
		return true;
	}

	/** tick: each stack's inventoryTick */
	public void m_36068_() {
		for (NonNullList<ItemStack> l : compartments)
			for (int i = 0; i < l.size(); i++)
				if (!l.get(i).m_41619_())
					l.get(i).m_41666_(f_35978_.m_9236_(), f_35978_, i, f_35977_ == i);
	}

	/** replaceWith */
	public void m_36006_(Inventory other) {
		for (int i = 0; i < m_6643_(); i++)
			m_6836_(i, other.m_8020_(i));
		this.f_35977_ = other.f_35977_;
	}

	/** Stand-in: the stack in an equipment slot. */
	public ItemStack standinBySlot(EquipmentSlot slot) {
		return switch (slot) {
		case MAINHAND -> m_36056_();
		case OFFHAND -> f_35976_.get(0);
		default -> f_35975_.get(slot.m_20749_());
		};
	}

	/** Stand-in: sets the stack in an equipment slot. */
	public void standinSetBySlot(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
		case MAINHAND -> f_35974_.set(f_35977_, stack);
		case OFFHAND -> f_35976_.set(0, stack);
		default -> f_35975_.set(slot.m_20749_(), stack);
		}
	}

	/** save */
	public ListTag m_36026_(ListTag list) {
		for (int i = 0; i < f_35974_.size(); i++)
			saveSlot(list, f_35974_.get(i), i);
		for (int i = 0; i < f_35975_.size(); i++)
			saveSlot(list, f_35975_.get(i), 100 + i);
		saveSlot(list, f_35976_.get(0), 150);
		return list;
	}

	private static void saveSlot(ListTag list, ItemStack s, int slot) {
		if (s.m_41619_())
			return;
		CompoundTag t = new CompoundTag();
		t.m_128344_("Slot", (byte) slot);
		s.m_41739_(t);
		list.add(t);
	}

	/** load */
	public void m_36035_(ListTag list) {
		m_6211_();
		for (int i = 0; i < list.size(); i++) {
			CompoundTag t = list.m_128728_(i);
			int slot = t.m_128445_("Slot") & 255;
			ItemStack s = ItemStack.m_41712_(t);
			if (s.m_41619_())
				continue;
			if (slot < f_35974_.size())
				f_35974_.set(slot, s);
			else if (slot >= 100 && slot < 104)
				f_35975_.set(slot - 100, s);
			else if (slot == 150)
				f_35976_.set(0, s);
		}
	}

	@Override
	public int m_6643_() {
		return 41;
	}

	@Override
	public boolean m_7983_() {
		for (NonNullList<ItemStack> l : compartments)
			for (ItemStack s : l)
				if (!s.m_41619_())
					return false;
		return true;
	}

	private NonNullList<ItemStack> listFor(int slot) {
		if (slot < 36)
			return f_35974_;
		if (slot < 40)
			return f_35975_;
		return f_35976_;
	}

	private int indexFor(int slot) {
		return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40;
	}

	@Override
	public ItemStack m_8020_(int slot) {
		if (slot < 0 || slot >= m_6643_())
			return ItemStack.f_41583_;
		return listFor(slot).get(indexFor(slot));
	}

	@Override
	public ItemStack m_7407_(int slot, int count) {
		ItemStack s = m_8020_(slot);
		if (s.m_41619_() || count <= 0)
			return ItemStack.f_41583_;
		ItemStack taken = s.m_41620_(count);
		if (s.m_41619_())
			listFor(slot).set(indexFor(slot), ItemStack.f_41583_);
		return taken;
	}

	@Override
	public ItemStack m_8016_(int slot) {
		ItemStack s = m_8020_(slot);
		if (slot >= 0 && slot < m_6643_())
			listFor(slot).set(indexFor(slot), ItemStack.f_41583_);
		return s;
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		if (slot >= 0 && slot < m_6643_())
			listFor(slot).set(indexFor(slot), stack);
	}

	/**
	 * The game's setChanged bumps a change counter, but here it does nothing.
	 */
	@Override
	public void m_6596_() {
	}

	@Override
	public boolean m_6542_(Player player) {
		return !f_35978_.m_213877_() && player.m_20280_(f_35978_) <= 64.0;
	}

	@Override
	public void m_6211_() {
		for (NonNullList<ItemStack> l : compartments)
			l.clear();
	}
}
