package compose

/** The outlined arithmetic that MiscUtils.interpolateArgb calls (not library API). */
object LerpHelper {
    /** (a - b) * fraction + start; interpolateArgb passes (end, start, fraction, start). */
    @JvmStatic
    fun lerp(a: Float, b: Float, fraction: Float, start: Float): Float = (a - b) * fraction + start
}
