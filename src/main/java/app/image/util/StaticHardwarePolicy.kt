package app.image.util

import coil.size.Size

/** Coil's ImmutableHardwareBitmapService: always the same answer. */
class StaticHardwarePolicy(private val allowHardware: Boolean) : HardwarePolicy {
    /**
     * The size is ignored, so both checks return the same flag.
     */
    override fun isAllowed() = allowHardware
    override fun isAllowedFor(size: Size) = allowHardware
}
