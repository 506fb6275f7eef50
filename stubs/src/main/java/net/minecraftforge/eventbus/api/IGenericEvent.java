// Stand-in for Forge's IGenericEvent: exposes the generic type listeners are matched on.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

public interface IGenericEvent<T> {
	Type getGenericType();
}
