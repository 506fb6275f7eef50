// Stand-in for Forge's CapabilityToken: an anonymous subclass carries the capability's type (new CapabilityToken<X>(){}).
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CapabilityToken<T> {
	protected final String getType() {
		Type sup = getClass().getGenericSuperclass();
		if (!(sup instanceof ParameterizedType pt))
			throw new IllegalStateException("CapabilityToken must be created as an anonymous subclass with a type argument");
		Type arg = pt.getActualTypeArguments()[0];
		if (arg instanceof ParameterizedType p)
			arg = p.getRawType();
		if (arg instanceof Class<?> c)
			return c.getName();
		return arg.getTypeName();
	}

	@Override
	public String toString() {
		return "CapabilityToken[" + getType() + "]";
	}
}
