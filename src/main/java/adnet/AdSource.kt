package adnet

/** What an ad event comes from: the SDK itself (init) or one of its ads. */
enum class AdSource {
    /**
     * The constant's name is sent as the source field, so renaming one changes the reports.
     */
    SDK,
    AD
}
