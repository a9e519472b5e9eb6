/*
 * Holds an immutable pair in which either slot may contain the Unset marker instead of a value.
 * withFirst and withSecond return a new pair, and the original is left unchanged.
 */
package app.persistent;

import app.state.Unset;

/**
 * A pair of values, each of which may be unset.
 */
public final class DualSlot {

    private final Object first;
    private final Object second;

    public DualSlot(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The test compares by identity with the marker, so a null value counts as set. Only
     * Unset.INSTANCE means absent.
     */
    public final boolean hasFirst() {
        return this.first != Unset.INSTANCE;
    }

    public final boolean hasSecond() {
        return this.second != Unset.INSTANCE;
    }

    public final Object getSecond() {
        return this.second;
    }

    public final Object getFirst() {
        return this.first;
    }

    public final DualSlot withSecond(Object newSecond) {
        return new DualSlot(this.first, newSecond);
    }

    public final DualSlot withFirst(Object newFirst) {
        return new DualSlot(newFirst, this.second);
    }

    /**
     * The no-argument form starts with both slots unset.
     */
    public DualSlot() {
        this(Unset.INSTANCE, Unset.INSTANCE);
    }
}
