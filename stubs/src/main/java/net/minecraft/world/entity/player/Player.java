// Stand-in for Minecraft's Player: a named living entity with an inventory, an open container menu and
// chat/action-bar messages (ServerPlayer records them).
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	private final String name;
	private final Inventory inventory = new Inventory(this);
	/** The open menu, or null when none is open (set by NetworkHooks.openScreen / the client). */
	public AbstractContainerMenu containerMenu;

	protected Player(Level level, UUID uuid, String name) {
		super(EntityType.f_20532_, level);
		this.name = name;
		this.f_19820_ = uuid;
	}

	/** createAttributes */
	public static AttributeSupplier.Builder m_36340_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1);
	}

	/** Stand-in: the player's name (its GameProfile name in the game). */
	public String standinName() {
		return name;
	}

	@Override
	public Component m_7755_() {
		return Component.m_237113_(name);
	}

	/** getInventory */
	public Inventory getInventory() {
		return inventory;
	}

	/** getInventory */
	public Inventory m_150109_() {
		return inventory;
	}

	/** displayClientMessage: nobody reads it on a plain player (ServerPlayer records it) */
	public void m_5661_(Component message, boolean actionBar) {
	}

	/** sendSystemMessage */
	@Override
	public void m_213846_(Component message) {
	}

	/** closeContainer: tells the open menu it is closed and forgets it */
	public void m_6915_() {
		if (containerMenu != null) {
			AbstractContainerMenu m = containerMenu;
			containerMenu = null;
			m.m_6877_(this);
		}
	}

	/** interactOn: right-clicking an entity */
	public InteractionResult m_36157_(Entity target, InteractionHand hand) {
		InteractionResult r = target.m_6096_(this, hand);
		if (r.m_19077_())
			return r;
		ItemStack stack = m_21120_(hand);
		if (!stack.m_41619_() && target instanceof LivingEntity living) {
			InteractionResult ir = stack.m_41647_(this, living, hand);
			if (ir.m_19077_())
				return ir;
		}
		return InteractionResult.PASS;
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return inventory.standinBySlot(slot);
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		inventory.standinSetBySlot(slot, stack);
	}

	@Override
	public double m_6049_() {
		return -0.35;
	}

	/** tick: the living tick, then the inventory's items tick */
	@Override
	public void m_8119_() {
		super.m_8119_();
		inventory.m_36068_();
	}

	@Override
	public float m_20192_() {
		return 1.62F;
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128365_("Inventory", inventory.m_36026_(new net.minecraft.nbt.ListTag()));
		tag.m_128405_("SelectedItemSlot", inventory.f_35977_);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		inventory.m_36035_(tag.m_128437_("Inventory", 10));
		inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
	}
}
