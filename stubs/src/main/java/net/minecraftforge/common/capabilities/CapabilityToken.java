// Stand-in for Forge's CapabilityToken: an anonymous subclass carries the capability's type (new CapabilityToken<X>(){}).
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CapabilityToken<T> {
	protected final String getType() {
		Type arg = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		return (arg instanceof ParameterizedType p ? p.getRawType() : arg).getTypeName();
	}
}
