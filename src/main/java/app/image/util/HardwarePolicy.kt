package app.image.util

import coil.size.Size

/** Coil's HardwareBitmapService (internal to Coil): whether hardware bitmaps may be used. */
interface HardwarePolicy {
    /**
     * isAllowed is the check without a size; isAllowedFor is used once the target size is known.
     */
    fun isAllowed(): Boolean
    fun isAllowedFor(size: Size): Boolean
}
