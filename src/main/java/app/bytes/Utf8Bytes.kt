package app.bytes

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/** okio's UTF-8 ByteString of a string. */
object Utf8Bytes {
    /**
     * Example: "é" becomes the two bytes c3 a9.
     */
    fun encode(text: String): ByteString = text.encodeUtf8()
}
