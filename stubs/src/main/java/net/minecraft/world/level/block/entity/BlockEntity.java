// Stand-in for Minecraft's BlockEntity: per-block data at a position (with Forge's capabilities and persistent data).
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockEntity extends CapabilityProvider<BlockEntity> {
	private final BlockEntityType<?> type;
	/** level */
	@Nullable
	protected Level f_58857_;
	/** worldPosition */
	protected final BlockPos f_58858_;
	private BlockState blockState;
	private boolean remove;
	private CompoundTag persistentData;
	private boolean changed;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(BlockEntity.class);
		this.type = type;
		this.f_58858_ = pos;
		this.blockState = state;
		this.gatherCapabilities();
	}

	/** getType */
	public BlockEntityType<?> m_58903_() {
		return type;
	}

	/** getBlockPos */
	public BlockPos m_58899_() {
		return f_58858_;
	}

	/** getLevel */
	@Nullable
	public Level m_58904_() {
		return f_58857_;
	}

	/** setLevel */
	public void m_142339_(Level level) {
		this.f_58857_ = level;
	}

	/** hasLevel */
	public boolean m_58898_() {
		return f_58857_ != null;
	}

	/** getBlockState */
	public BlockState m_58900_() {
		return blockState;
	}

	/** setBlockState */
	public void m_155250_(BlockState state) {
		this.blockState = state;
	}

	/** setChanged */
	public void m_6596_() {
		this.changed = true;
	}

	/** Stand-in: whether setChanged was called since the last save. */
	public boolean standinChanged() {
		return changed;
	}

	/** isRemoved */
	public boolean m_58901_() {
		return remove;
	}

	/** setRemoved */
	public void m_7651_() {
		this.remove = true;
		this.invalidateCaps();
	}

	/** clearRemoved */
	public void m_6339_() {
		this.remove = false;
	}

	/** Forge: getPersistentData */
	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	/** load */
	public void m_142466_(CompoundTag tag) {
		if (tag.m_128425_("ForgeData", 10))
			persistentData = tag.m_128469_("ForgeData").m_6426_();
		if (tag.m_128425_("ForgeCaps", 10))
			deserializeCaps(tag.m_128469_("ForgeCaps"));
	}

	/** saveAdditional */
	protected void m_183515_(CompoundTag tag) {
		if (persistentData != null)
			tag.m_128365_("ForgeData", persistentData.m_6426_());
		CompoundTag caps = serializeCaps();
		if (caps != null)
			tag.m_128365_("ForgeCaps", caps);
	}

	/** saveWithoutMetadata */
	public final CompoundTag m_187482_() {
		CompoundTag t = new CompoundTag();
		m_183515_(t);
		changed = false;
		return t;
	}

	/** saveWithFullMetadata */
	public final CompoundTag m_187480_() {
		CompoundTag t = m_187482_();
		ResourceLocation id = ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type);
		if (id != null)
			t.m_128359_("id", id.toString());
		t.m_128405_("x", f_58858_.m_123341_());
		t.m_128405_("y", f_58858_.m_123342_());
		t.m_128405_("z", f_58858_.m_123343_());
		return t;
	}

	/** getUpdateTag */
	public CompoundTag m_5995_() {
		return new CompoundTag();
	}
}
