package app.util2;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public final class ImageCache {
    public static final ImageCache instance = new ImageCache();
    public final LruCache cache = new LruCache(20);

    /**
     * Null keys are ignored, and a null value with a non-null key throws.
     */
    public final void put(String str, LottieComposition value) {
        if (str == null) {
            return;
        }
        this.cache.put(str, value);
    }
}
