package app.ads

/** An interstitial ad being loaded: its placement, the SDK's ad object and the failure report. */
class InterstitialLoader(var placementId: Any?, private val failed: (Int, String?) -> Unit) {
    var ad: Any? = null
    /**
     * Passes code and message to the callback given at construction.
     */
    fun onFailed(code: Int, message: String?) = failed(code, message)
}
