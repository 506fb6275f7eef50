// Stand-in for Forge's CapabilityProvider: base of capability holders (Entity, BlockEntity). gatherCapabilities posts
// AttachCapabilitiesEvent<B>; getCapability asks the attached providers in order; serializable ones save/load
// through serializeCaps/deserializeCaps (the holder stores that under "ForgeCaps").
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class CapabilityProvider<B> implements ICapabilityProvider {
	private final Class<B> baseClass;
	private final Map<ResourceLocation, ICapabilityProvider> providers = new LinkedHashMap<>();
	private boolean valid = true;

	protected CapabilityProvider(Class<B> baseClass) {
		this.baseClass = baseClass;
	}

	@SuppressWarnings("unchecked")
	protected final void gatherCapabilities() {
		AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
		MinecraftForge.EVENT_BUS.post(event);
		providers.putAll(event.getCapabilities());
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
		if (valid)
			for (ICapabilityProvider p : providers.values()) {
				LazyOptional<T> ret = p.getCapability(cap, side);
				if (ret.isPresent())
					return ret;
			}
		return LazyOptional.empty();
	}

	/** The serializable providers' data keyed by their capability key, or null when there is none. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public final @Nullable CompoundTag serializeCaps() {
		CompoundTag nbt = null;
		for (Map.Entry<ResourceLocation, ICapabilityProvider> e : providers.entrySet())
			if (e.getValue() instanceof INBTSerializable ser) {
				if (nbt == null)
					nbt = new CompoundTag();
				nbt.m_128365_(e.getKey().toString(), (Tag) ser.serializeNBT());
			}
		return nbt;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public final void deserializeCaps(@Nullable CompoundTag tag) {
		if (tag != null)
			for (Map.Entry<ResourceLocation, ICapabilityProvider> e : providers.entrySet())
				if (e.getValue() instanceof INBTSerializable ser && tag.m_128441_(e.getKey().toString()))
					ser.deserializeNBT(tag.m_128423_(e.getKey().toString()));
	}

	/** After this the holder answers every capability with an empty LazyOptional, until reviveCaps. */
	public void invalidateCaps() {
		valid = false;
	}

	public void reviveCaps() {
		valid = true;
	}
}
