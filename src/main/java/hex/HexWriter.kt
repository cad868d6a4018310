package hex

/**
 * Smallest replacement for the kotlin stdlib's internal hex formatting that uuid.Uuid calls.
 */
object HexWriter {
    private const val DIGITS = "0123456789abcdef"

    /**
     * Writes bytes startIndex until endIndex of value (byte 0 is the highest) as two lowercase hex
     * digits each into dst, from dstOffset on.
     */
    fun writeHex(dst: ByteArray, dstOffset: Int, startIndex: Int, endIndex: Int, value: Long) {
        var offset = dstOffset
        for (i in startIndex until endIndex) {
            // Byte i is shifted down by (7 - i) × 8; for i = 0 and value 0x0A00000000000000 this
            // gives "0a". dst needs two bytes per byte written.
            val byte = (value shr ((7 - i) * 8)).toInt() and 0xFF
            dst[offset++] = DIGITS[byte shr 4].code.toByte()
            dst[offset++] = DIGITS[byte and 0xF].code.toByte()
        }
    }
}
