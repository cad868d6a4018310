package mapping

/** when-mapping of the network kinds by ordinal: 1 wifi, 2 2g, 3 3g, 4 4g, 5 mobile, 0 none. */
object NetworkTypeMappings {
    /**
     * The index is the ordinal; e.g. ordinal 4 maps to 1, wifi.
     */
    @JvmField
    val mapping: IntArray = intArrayOf(0, 5, 2, 3, 1, 4)
}
