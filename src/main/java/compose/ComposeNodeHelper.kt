package compose

/** The outlined arithmetic MiscUtils.interpolateArgb calls under this name (not library API). */
object ComposeNodeHelper {
    /** (a - b) * fraction + start; interpolateArgb passes (end, start, fraction, start). */
    @JvmStatic
    fun lerp(a: Float, b: Float, fraction: Float, start: Float): Float = (a - b) * fraction + start
}
