package permissions

// Accepts a permission request result and does nothing with it.
object ResultIgnoringCallback : (Boolean) -> Unit {
    /**
     * Both outcomes are dropped, so status stays as it was.
     */
    override fun invoke(granted: Boolean) {
    }
}
