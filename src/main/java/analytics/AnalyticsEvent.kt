package analytics

/** The ad events reported to the server. */
enum class AnalyticsEvent {
    /**
     * The constant's name is sent as the event field of each report.
     */
    LOAD,
    SHOW,
    CLICK,
    CLOSE,
    FAIL
}
