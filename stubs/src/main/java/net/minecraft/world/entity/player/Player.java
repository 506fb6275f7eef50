// Stand-in for Minecraft's Player: a named living entity with an inventory, an open container menu and
// chat/action-bar messages (ServerPlayer records them).
package net.minecraft.world.entity.player;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Player extends LivingEntity {
	private final String name;
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	/** The open menu, or null when none is open (set by NetworkHooks.openScreen / the client). */
	public AbstractContainerMenu containerMenu;

	protected Player(Level level, UUID uuid, String name) {
		super(EntityType.f_20532_, level);
		this.name = name;
		this.f_19820_ = uuid;
	}

	/** createAttributes */
	public static AttributeSupplier.Builder m_36340_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1).m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22286_);
	}

	/** Stand-in: the player's name (its GameProfile name in the game). */
	public String standinName() {
		return name;
	}

	@Override
	public Component m_7755_() {
		return Component.m_237113_(name);
	}

	@Override
	public String m_6302_() {
		return name;
	}

	/** getInventory */
	public Inventory getInventory() {
		return inventory;
	}

	/** getInventory */
	public Inventory m_150109_() {
		return inventory;
	}

	/** getAbilities */
	public Abilities m_150110_() {
		return abilities;
	}

	/** isCreative */
	public boolean m_7500_() {
		return false;
	}

	@Override
	public boolean m_5833_() {
		return false;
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
		if (m_5833_())
			return InteractionResult.PASS;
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

	/** addItem */
	public boolean m_36356_(ItemStack stack) {
		return inventory.m_36054_(stack);
	}

	/** drop(stack, randomly): throws the stack out as an item entity */
	@Nullable
	public ItemEntity m_36176_(ItemStack stack, boolean randomly) {
		if (stack.m_41619_() || m_9236_() == null)
			return null;
		ItemEntity e = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack.m_41777_());
		e.m_32010_(40);
		Vec3 look = m_20154_().m_82490_(0.3);
		e.m_20256_(randomly ? new Vec3((Math.random() - 0.5) * 0.5, 0.2, (Math.random() - 0.5) * 0.5) : look);
		m_9236_().m_7967_(e);
		return e;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (abilities.f_35934_ && !source.m_276093_(DamageTypes.FELL_OUT_OF_WORLD) && !source.m_276093_(DamageTypes.GENERIC_KILL))
			return false;
		return super.m_6469_(source, amount);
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

	@Override
	public float m_6113_() {
		return (float) m_21133_(Attributes.f_22279_);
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
		CompoundTag ab = new CompoundTag();
		ab.m_128379_("invulnerable", abilities.f_35934_);
		ab.m_128379_("flying", abilities.f_35935_);
		ab.m_128379_("mayfly", abilities.f_35936_);
		ab.m_128379_("instabuild", abilities.f_35937_);
		ab.m_128379_("mayBuild", abilities.f_35938_);
		tag.m_128365_("abilities", ab);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		inventory.m_36035_(tag.m_128437_("Inventory", 10));
		inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
		if (tag.m_128425_("abilities", 10)) {
			CompoundTag ab = tag.m_128469_("abilities");
			abilities.f_35934_ = ab.m_128471_("invulnerable");
			abilities.f_35935_ = ab.m_128471_("flying");
			abilities.f_35936_ = ab.m_128471_("mayfly");
			abilities.f_35937_ = ab.m_128471_("instabuild");
			abilities.f_35938_ = ab.m_128471_("mayBuild");
		}
	}
}
