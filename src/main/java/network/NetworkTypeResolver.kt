package network

/**
 * getNetworkTypeName's network kinds are enum values as ints, ordinal + 1: 1 none, 2 mobile,
 * 3 2G, 4 3G, 5 Wi-Fi, 6 4G.
 */
object NetworkTypeResolver {
    /**
     * Undoes the ordinal + 1 encoding: 5 (Wi-Fi) gives ordinal 4.
     */
    @JvmStatic
    fun ordinalOf(value: Int): Int = value - 1
}
