package dispatch

import scheduling.DispatcherSource

/** The app's default dispatcher, set by the application at start. */
object DispatcherHolder {
    /**
     * Null until the application sets it at start, so readers must allow for null.
     */
    @JvmField
    var dispatcher: DispatcherSource? = null
}
