package app.image.util

/** Coil's ImageLoaderOptions (internal to Coil). */
class LoaderOptions(
    val addLastModifiedToFileCacheKey: Boolean = true,
    val networkObserverEnabled: Boolean = true,
    val respectCacheHeaders: Boolean = true,
)
