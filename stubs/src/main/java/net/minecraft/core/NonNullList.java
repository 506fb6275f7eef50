// Stand-in for Minecraft's NonNullList: a fixed-size list that never holds null.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
	private final Object[] items;
	private final E defaultValue;

	private NonNullList(int size, E defaultValue) {
		this.items = new Object[size];
		this.defaultValue = Objects.requireNonNull(defaultValue);
		Arrays.fill(items, defaultValue);
	}

	/** withSize */
	public static <E> NonNullList<E> m_122780_(int size, E defaultValue) {
		return new NonNullList<>(size, defaultValue);
	}

	@Override
	@SuppressWarnings("unchecked")
	public E get(int i) {
		return (E) items[i];
	}

	@Override
	@SuppressWarnings("unchecked")
	public E set(int i, E e) {
		E old = (E) items[i];
		items[i] = Objects.requireNonNull(e);
		return old;
	}

	@Override
	public int size() {
		return items.length;
	}

	@Override
	public void clear() {
		Arrays.fill(items, defaultValue);
	}
}
