package app.prefs.appearance

/** Content type of an options dialog's items: none, as `items(array)` gives by default. */
class ItemTypeLambda(val items: Array<*>, val kind: Int) : (Int) -> Any? {
    /**
     * Every index gets null, so all items share one content type.
     */
    override fun invoke(index: Int): Any? = null
}
