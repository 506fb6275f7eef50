// Stand-in for Minecraft's DimensionDataStorage: the level's SavedData by name (kept in memory, "saved" as tags).
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();
	private final Map<String, CompoundTag> saved = new HashMap<>();

	/** computeIfAbsent: the cached data, else loaded from its saved tag, else created */
	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
		T t = m_164858_(load, name);
		if (t != null)
			return t;
		T made = create.get();
		m_164855_(name, made);
		return made;
	}

	/** get: the cached data, else loaded from its saved tag, else null */
	@SuppressWarnings("unchecked")
	@Nullable
	public <T extends SavedData> T m_164858_(Function<CompoundTag, T> load, String name) {
		SavedData d = cache.get(name);
		if (d != null)
			return (T) d;
		CompoundTag tag = saved.get(name);
		if (tag == null)
			return null;
		T t = load.apply(tag.m_128469_("data"));
		cache.put(name, t);
		return t;
	}

	/** set */
	public void m_164855_(String name, SavedData data) {
		cache.put(name, data);
	}

	/** save: writes every dirty data to its tag */
	public void m_78151_() {
		for (Map.Entry<String, SavedData> e : cache.entrySet()) {
			if (!e.getValue().m_77764_())
				continue;
			CompoundTag t = new CompoundTag();
			t.m_128365_("data", e.getValue().m_7176_(new CompoundTag()));
			saved.put(e.getKey(), t);
			e.getValue().m_77760_(false);
		}
	}

	/** Stand-in: drops the live objects so the next get loads them from their saved tags (a world reload). */
	public void standinReload() {
		m_78151_();
		cache.clear();
	}
}
