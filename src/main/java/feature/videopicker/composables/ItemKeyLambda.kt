package feature.videopicker.composables

/** A lazy list's key by index (kind 0, the one kind used): the key of the list's item there. */
class ItemKeyLambda(val key: (Any?) -> Any, val items: List<*>, val kind: Int) : (Int) -> Any {
    /**
     * Throws if index is outside items; key is given the item itself, not the index.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
