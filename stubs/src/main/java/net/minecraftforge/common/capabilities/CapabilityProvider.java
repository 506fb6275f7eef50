// Stand-in for Forge's CapabilityProvider: base of capability holders (Entity...). gatherCapabilities posts
// AttachCapabilitiesEvent<B>; getCapability asks the attached providers in order; serializable ones save/load
// through serializeCaps/deserializeCaps (the holder stores that under "ForgeCaps").
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;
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

public abstract class CapabilityProvider<B extends ICapabilityProviderImpl<B>> implements ICapabilityProviderImpl<B> {
	private final Class<B> baseClass;
	private final List<ResourceLocation> names = new ArrayList<>();
	private final List<ICapabilityProvider> providers = new ArrayList<>();
	private final List<Runnable> invalidationListeners = new ArrayList<>();
	private boolean gathered;
	private boolean valid = true;

	protected CapabilityProvider(Class<B> baseClass) {
		this(baseClass, false);
	}

	protected CapabilityProvider(Class<B> baseClass, boolean isLazy) {
		this.baseClass = baseClass;
	}

	protected final void gatherCapabilities() {
		gatherCapabilities((ICapabilityProvider) null);
	}

	@SuppressWarnings("unchecked")
	protected final void gatherCapabilities(@Nullable ICapabilityProvider parent) {
		if (gathered)
			return;
		gathered = true;
		AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
		MinecraftForge.EVENT_BUS.post(event);
		for (Map.Entry<ResourceLocation, ICapabilityProvider> e : event.getCapabilities().entrySet()) {
			names.add(e.getKey());
			providers.add(e.getValue());
		}
		if (parent != null) {
			names.add(null);
			providers.add(parent);
		}
		invalidationListeners.addAll(event.getListeners());
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
		if (!valid)
			return LazyOptional.empty();
		for (ICapabilityProvider p : providers) {
			LazyOptional<T> ret = p.getCapability(cap, side);
			if (ret == null)
				throw new IllegalStateException("Provider " + p + " returned null from getCapability; return LazyOptional.empty() instead");
			if (ret.isPresent())
				return ret;
		}
		return LazyOptional.empty();
	}

	/** The serializable providers' data keyed by their capability key, or null when there is none. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public final @Nullable CompoundTag serializeCaps() {
		CompoundTag nbt = null;
		for (int i = 0; i < providers.size(); i++) {
			if (names.get(i) != null && providers.get(i) instanceof INBTSerializable ser) {
				Tag t = ser.serializeNBT();
				if (t != null) {
					if (nbt == null)
						nbt = new CompoundTag();
					nbt.m_128365_(names.get(i).toString(), t);
				}
			}
		}
		return nbt;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public final void deserializeCaps(@Nullable CompoundTag tag) {
		if (tag == null)
			return;
		for (int i = 0; i < providers.size(); i++) {
			if (names.get(i) != null && providers.get(i) instanceof INBTSerializable ser) {
				String key = names.get(i).toString();
				if (tag.m_128441_(key))
					ser.deserializeNBT(tag.m_128423_(key));
			}
		}
	}

	/** After this the holder answers every capability with an empty LazyOptional, until reviveCaps. */
	public void invalidateCaps() {
		valid = false;
		for (Runnable r : invalidationListeners)
			r.run();
	}

	public void reviveCaps() {
		valid = true;
	}

	public final boolean areCapsCompatible(CapabilityProvider<B> other) {
		CompoundTag a = serializeCaps();
		CompoundTag b = other.serializeCaps();
		return a == null ? b == null : a.equals(b);
	}
}
