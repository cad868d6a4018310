package compose.calls

/** Compose's `Dp(value)` as Java calls it (`Dp.constructor-impl`): a Dp's value is its float. */
object Dp {
    /**
     * Identity: callers get the raw float, e.g. 16f stays 16f.
     */
    @JvmStatic
    fun constructor_impl(value: Float): Float = value
}
