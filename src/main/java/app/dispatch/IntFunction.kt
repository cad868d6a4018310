package app.dispatch

/** The function of an Int that OnBackAction kind 4 calls; only that member. */
fun interface IntFunction {
    /**
     * A fun interface, so a lambda can supply apply.
     */
    fun apply(value: Int): Any?
}
