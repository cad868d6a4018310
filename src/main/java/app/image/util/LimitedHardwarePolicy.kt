/*
 * A hardware policy that is on in general but refuses sizes with a small pixel side.
 */
package app.image.util

import coil.size.Dimension
import coil.size.Size

/** Coil's LimitedFileDescriptorHardwareBitmapService (API 26/27): small sizes only. */
class LimitedHardwarePolicy : HardwarePolicy {
    override fun isAllowed() = true
    override fun isAllowedFor(size: Size): Boolean {
        val width = size.width
        val height = size.height
        // A side given as anything other than pixels passes, and a pixel side must exceed 100. So
        // 100x300 is refused and 101x101 allowed.
        return (width !is Dimension.Pixels || width.px > 100) && (height !is Dimension.Pixels || height.px > 100)
    }
}
