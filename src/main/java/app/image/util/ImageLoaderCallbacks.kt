/*
 * Holds a weak reference to an image loader, a volatile online flag, and a network observer that
 * the factory creates lazily. shutdown stops that observer and clears the loader reference.
 */
package app.image.util

import coil.ImageLoader
import java.lang.ref.WeakReference

/** Coil's SystemCallbacks (internal to Coil): the loader's online state and network observer. */
class ImageLoaderCallbacks(imageLoader: ImageLoader, private val observerFactory: (ImageLoaderCallbacks) -> Any?) {
    /**
     * The reference is weak, so this holder does not keep the loader alive.
     */
    val imageLoaderRef = WeakReference(imageLoader)
    @Volatile var isOnline = true
    private var networkObserver: Any? = null

    /**
     * Synchronized, so concurrent first calls create at most one observer.
     */
    @Synchronized fun ensureNetworkObserver() {
        if (networkObserver == null) networkObserver = observerFactory(this)
    }

    @Synchronized fun shutdown() {
        (networkObserver as? app.image.network.ConnectivityObserver)?.shutdown()
        imageLoaderRef.clear()
    }
}
