package api

/**
 * Server settings. The backend is the stand-in server on this machine; the system property
 * goplayer.baseUrl overrides its address.
 */
object ApiSettings {

    /**
     * Read once when the object first loads. Changing the property later has no effect unless the
     * field is assigned directly.
     */
    @JvmField
    var baseUrl: String = System.getProperty("goplayer.baseUrl") ?: "http://127.0.0.1:18808/"

    /** The key the request signature is made with. */
    @JvmField
    var apiKey: String = System.getProperty("goplayer.apiKey") ?: ""

    const val CHANNEL_ID = 1
    const val APP_ID = 1
    const val AD_VERSION = 1
    const val SIGN_VERSION = "1"
}
