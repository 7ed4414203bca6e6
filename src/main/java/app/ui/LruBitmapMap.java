/*
 * LinkedHashMap in access order, so get moves an entry to the end; after each put,
 * removeEldestEntry drops the least recently used entry once size exceeds maxEntries, so with 8
 * the ninth key evicts the oldest.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruBitmapMap extends LinkedHashMap {
    public final int maxEntries;

    public LruBitmapMap(int maxEntries, int initialCapacity) {
        super(initialCapacity, 0.75f, true);
        this.maxEntries = maxEntries;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        return size() > this.maxEntries;
    }
}
