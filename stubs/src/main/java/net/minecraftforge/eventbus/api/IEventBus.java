// Stand-in for Forge's IEventBus: register annotated listeners or typed lambdas, and post events to them.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
	/** A Class registers its static @SubscribeEvent methods; an object registers its instance ones. */
	void register(Object target);

	<T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer);

	/** Posts the event to every matching listener; true when it ends canceled. */
	boolean post(Event event);
}
