// Stand-in for Minecraft's InteractionResultHolder: a result plus an object (usually the used stack).
package net.minecraft.world;

public class InteractionResultHolder<T> {
	private final InteractionResult result;
	private final T object;

	public InteractionResultHolder(InteractionResult result, T object) {
		this.result = result;
		this.object = object;
	}

	/** getResult */
	public InteractionResult m_19089_() {
		return result;
	}

	/** getObject */
	public T m_19095_() {
		return object;
	}

	/** pass */
	public static <T> InteractionResultHolder<T> m_19098_(T o) {
		return new InteractionResultHolder<>(InteractionResult.PASS, o);
	}

	/** sidedSuccess */
	public static <T> InteractionResultHolder<T> m_19092_(T o, boolean clientSide) {
		return new InteractionResultHolder<>(InteractionResult.m_19078_(clientSide), o);
	}
}
