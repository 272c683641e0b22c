// Stand-in.
package net.minecraft.core;

import java.util.*;

/**
 * Allows nulls and added elements, unlike Minecraft's.
 */
public class NonNullList<E> extends ArrayList<E> {
    private final E empty;
    private NonNullList(int size, E empty) {
        super(Collections.nCopies(size, empty));
        this.empty = empty;
    }
    public static <E> NonNullList<E> withSize(int size, E empty) { return new NonNullList<>(size, empty); }
    @Override public void clear() { Collections.fill(this, empty); }
}
