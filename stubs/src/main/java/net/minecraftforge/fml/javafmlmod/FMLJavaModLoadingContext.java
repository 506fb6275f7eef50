// Stand-in for Forge's FMLJavaModLoadingContext: gives the mod being loaded its own mod event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
	private static volatile FMLJavaModLoadingContext current;

	private final String modId;
	private final IEventBus modEventBus;

	public FMLJavaModLoadingContext(String modId, IEventBus modEventBus) {
		this.modId = modId;
		this.modEventBus = modEventBus;
	}

	/** The context of the mod currently being constructed or receiving a mod-bus event. */
	public static FMLJavaModLoadingContext get() {
		FMLJavaModLoadingContext c = current;
		if (c == null)
			throw new IllegalStateException("No mod is being loaded: FMLJavaModLoadingContext.get() called outside mod loading");
		return c;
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

	public String getModId() {
		return modId;
	}
}
