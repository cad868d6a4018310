package app.image.network

/** Coil's network observer (internal to Coil): whether the device is online; stops observing. */
interface ConnectivityObserver {
    /**
     * AppHelper answers true when any network has INTERNET capability.
     */
    fun hasInternetConnection(): Boolean
    fun shutdown()
}
