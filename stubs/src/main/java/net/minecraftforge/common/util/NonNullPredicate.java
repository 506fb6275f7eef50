// Stand-in for Forge's NonNullPredicate: a predicate on a non-null value.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullPredicate<T> {
	boolean test(T t);
}
