package adtypes

/** The outcome of an ad SDK's init. */
enum class AdStatus {
    /**
     * This is what init reports to its resultCallback once the SDK is through.
     */
    SUCCESS,
    FAILURE
}
