package adtypes

/** The ad networks (channels); `id` is the channel's id in the ad channel lists. */
enum class AdNetwork(val id: String) {
    /**
     * The constant's name, not id, is sent as the platform field of ad events.
     */
    CSJ("csj"),
    GDT("gdt"),
    BAIDU("baidu")
}
