package primitives

// Guava's private primitives helpers that MiscUtils copies, under the names it uses.

/** Guava's Longs.AsciiDigits: digit value of each ASCII char (letters 10 to 35), else -1. */
object DigitTable {
    /**
     * The index is a char code from 0 to 127, and callers must check range first. For example, '7'
     * gives 7, 'c' gives 12 and 'Z' gives 35.
     */
    @JvmField
    val table: ByteArray = ByteArray(128) { c ->
        when (c.toChar()) {
            in '0'..'9' -> (c - '0'.code).toByte()
            in 'A'..'Z' -> (c - 'A'.code + 10).toByte()
            in 'a'..'z' -> (c - 'a'.code + 10).toByte()
            else -> -1
        }
    }
}

/** Guava's Ints.IntArrayAsList: a read-only list over array[start until end]. */
class IntArrayView(@JvmField val array: IntArray, @JvmField val start: Int, @JvmField val end: Int) : AbstractList<Int>() {
    /**
     * With array size 5, start 1 and end 4, size is 3 and get(0) reads array[1].
     */
    override val size: Int get() = end - start
    /**
     * The index is not checked against size, so callers must keep it in 0 until size.
     */
    override fun get(index: Int): Int = array[start + index]
}
