package composables

/** Content type of the picker folder list's items: none, as `items(list)` gives by default. */
class ListItemLambda(val items: List<*>, val kind: Int) : (Int) -> Any? {
    /**
     * The same null for every index, so all rows share one content type.
     */
    override fun invoke(index: Int): Any? = null
}
