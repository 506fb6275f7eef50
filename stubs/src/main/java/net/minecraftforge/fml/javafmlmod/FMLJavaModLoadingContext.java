// Stand-in for Forge's FMLJavaModLoadingContext: gives the mod being loaded its own mod event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
	private static FMLJavaModLoadingContext current;
	private final IEventBus modEventBus;

	public FMLJavaModLoadingContext(String modId, IEventBus modEventBus) {
		this.modEventBus = modEventBus;
	}

	/** The context of the mod currently being constructed or receiving a mod-bus event. */
	public static FMLJavaModLoadingContext get() {
		if (current == null)
			throw new IllegalStateException("FMLJavaModLoadingContext.get() called outside mod loading");
		return current;
	}

	/** Stand-in helper for the loader: makes ctx current, returns the previous one. */
	public static FMLJavaModLoadingContext setCurrent(FMLJavaModLoadingContext ctx) {
		FMLJavaModLoadingContext prev = current;
		current = ctx;
		return prev;
	}

	public IEventBus getModEventBus() {
		return modEventBus;
	}
}
