/*
 * Coil request helpers: the shared default options, and whether a request may decode at a size
 * other than the one it asked for.
 */
package app.image.util

import coil.request.DefaultRequestOptions
import coil.request.ImageRequest
import coil.size.Precision
import coil.target.ImageViewTarget

/** Coil's request helpers (internal to Coil). */
object ImageUtils {
    @JvmField val DEFAULT_OPTIONS = DefaultRequestOptions()

    fun allowInexactSize(request: ImageRequest): Boolean = when (request.precision) {
        Precision.EXACT -> false
        Precision.INEXACT -> true
        // With automatic precision, inexact sizes are allowed only when the target is an
        // ImageViewTarget.
        Precision.AUTOMATIC -> request.target is ImageViewTarget
    }
}
