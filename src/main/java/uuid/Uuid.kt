/*
 * Holds a 128-bit UUID as two signed longs, orders it as an unsigned number with the high half
 * first, and prints it as 36-character hyphenated hex text.
 */
package uuid

import hex.HexWriter
import java.io.Serializable

class Uuid(val mostSigBits: Long, val leastSigBits: Long) : Comparable<Uuid>, Serializable {

    companion object {
        /**
         * Lets Java code read NIL as a static field.
         */
        @JvmField
        val NIL = Uuid(0, 0)
    }

    override operator fun compareTo(other: Uuid): Int {
        if (this.mostSigBits != other.mostSigBits)
            // A signed compare would rank 0x8000000000000000 below 1; as unsigned values it ranks
            // above.
            return if (this.mostSigBits.toULong() < other.mostSigBits.toULong()) -1 else 1
        return if (this.leastSigBits.toULong() < other.leastSigBits.toULong()) -1 else if (this.leastSigBits == other.leastSigBits) 0 else 1
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is Uuid -> false
        mostSigBits != other.mostSigBits -> false
        leastSigBits != other.leastSigBits -> false
        else -> true
    }

    /**
     * Uuids that are equal have equal halves, so they also get equal hashes.
     */
    override fun hashCode() = (mostSigBits xor leastSigBits).hashCode()

    override fun toString() = ByteArray(36).let {
        // Hyphens at 8, 13, 18 and 23 split the 36 characters into groups of 8, 4, 4, 4 and 12.
        it[8] = '-'.code.toByte()
        it[13] = '-'.code.toByte()
        it[18] = '-'.code.toByte()
        it[23] = '-'.code.toByte()
        HexWriter.writeHex(it, 0, 0, 4, mostSigBits)
        HexWriter.writeHex(it, 9, 4, 6, mostSigBits)
        HexWriter.writeHex(it, 14, 6, 8, mostSigBits)
        HexWriter.writeHex(it, 19, 0, 2, leastSigBits)
        HexWriter.writeHex(it, 24, 2, 8, leastSigBits)
        String(it)
    }
}
