package app.util

/** A one-element list of this value. */
fun <T> T.wrapAsList(): List<T> = listOf(this)
