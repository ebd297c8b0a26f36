// Stand-in for the posprinter SDK's RoundQueue: a bounded queue of the bytes read back from a
// printer; when full, the oldest entry is dropped.
package net.posprinter.utils;

import java.util.ArrayDeque;

public class RoundQueue<T> {
    private final int capacity;
    private final ArrayDeque<T> items = new ArrayDeque<>();

    public RoundQueue(int capacity) {
        this.capacity = capacity;
    }

    public synchronized void addLast(T item) {
        if (items.size() >= capacity) {
            items.pollFirst();
        }
        items.addLast(item);
    }

    public synchronized void clear() {
        items.clear();
    }
}
