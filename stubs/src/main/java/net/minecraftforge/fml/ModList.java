// Stand-in for Forge's ModList: which mod ids the loader found.
package net.minecraftforge.fml;

import java.util.LinkedHashSet;
import java.util.Set;

public class ModList {
	private static final ModList INSTANCE = new ModList();
	private final Set<String> mods = new LinkedHashSet<>();

	public static ModList get() {
		return INSTANCE;
	}

	/** Stand-in helper for the loader. */
	public void add(String modId) {
		mods.add(modId);
	}
}
