/*
 * Shared cache of Lottie compositions keyed by string.
 */
package app.util;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public final class CompositionCache {
    public static final CompositionCache instance = new CompositionCache();
    /**
     * Holds at most 20 entries and evicts the least recently used one.
     */
    public final LruCache cache = new LruCache(20);

    public final void put(String key, LottieComposition value) {
        // Null keys are ignored rather than passed to LruCache, which rejects them.
        if (key == null) {
            return;
        }
        this.cache.put(key, value);
    }
}
