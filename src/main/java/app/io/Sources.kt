package app.io

import okio.BufferedSource
import okio.Source
import okio.buffer

/** okio's `Source.buffer()`, as the copies call it. */
object Sources {

    /**
     * Each call makes a new buffer; bytes one buffer has read ahead are not seen by another buffer
     * over the same source.
     */
    fun buffer(source: Source): BufferedSource = source.buffer()
}
