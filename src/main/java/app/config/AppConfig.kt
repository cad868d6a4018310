package app.config

/** The ad SDK's stored app config: its version info map, if one was stored. */
class AppConfig(private val stored: MutableMap<String, Any?>? = null) {
    /**
     * Returns the stored map itself, not a copy, so changes to it are seen by every caller; null
     * when none was passed in.
     */
    fun versionInfo(): MutableMap<String, Any?>? = stored
}
