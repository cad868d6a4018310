package app.util2;

import cache.BoundedCache;
import cache.CachedValue;

import java.util.Map;

public final class ImageCache {
    public static final ImageCache instance = new ImageCache();
    public final BoundedCache cache = new BoundedCache();

    /**
     * Null keys are ignored, and a null value with a non-null key throws.
     */
    public final void put(String str, CachedValue value) {
        if (str == null) {
            return;
        }
        BoundedCache lru = this.cache;
        if (value == null) {
            throw new NullPointerException("key == null || value == null");
        }
        // Replacing an existing key leaves size unchanged.
        synchronized (lru) {
            lru.size++;
            if (lru.map.put(str, value) != null) {
                lru.size--;
            }
        }
        // Evict the eldest entries while more than 20 are cached
        while (true) {
            // Each eviction takes the lock separately. A size below zero, or a nonzero size with
            // an empty map, throws IllegalStateException.
            synchronized (lru) {
                if (lru.size >= 0 && (!lru.map.isEmpty() || lru.size == 0)) {
                    if (lru.size <= 20 || lru.map.isEmpty()) {
                        return;
                    }
                    // Removes the first entry in the map's iteration order.
                    Map.Entry entry = (Map.Entry) lru.map.entrySet().iterator().next();
                    Object key = entry.getKey();
                    entry.getValue();
                    lru.map.remove(key);
                    lru.size--;
                    continue;
                }
                throw new IllegalStateException(BoundedCache.class.getName() + ".sizeOf() is reporting inconsistent results!");
            }
        }
    }
}
