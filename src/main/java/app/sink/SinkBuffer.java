package app.sink;

import java.util.ArrayDeque;

/**
 * First-in, first-out store of at most capacity items.
 */
public final class SinkBuffer<T> {

    private final int capacity;
    private final ArrayDeque<T> items = new ArrayDeque<>();

    public SinkBuffer(int capacity) {
        this.capacity = capacity;
    }

    /**
     * Returns false, storing nothing, when the buffer already holds capacity items.
     */
    public synchronized boolean add(T item) {
        if (items.size() >= capacity) {
            return false;
        }
        items.addLast(item);
        return true;
    }

    /**
     * Removes and returns the oldest item, or null when the buffer is empty.
     */
    public synchronized T poll() {
        return items.pollFirst();
    }

    public synchronized int size() {
        return items.size();
    }
}
