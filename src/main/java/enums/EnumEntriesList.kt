/*
 * Presents an array of enum constants as a read-only serializable list; contains and indexOf run
 * in constant time by checking only the slot at the element's ordinal.
 */
package enums

import java.io.Serializable

class EnumEntriesList<T : Enum<T>>(val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    // An enum constant's ordinal is its index in the entries array.
    override fun contains(element: T): Boolean {
        val ordinal = element.ordinal
        return entries.getOrNull(ordinal) === element
    }

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override val size: Int get() = entries.size

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        if (entries.getOrNull(ordinal) === element) {
            return ordinal
        }
        return -1
    }

    /**
     * Same as indexOf, because an ordinal names exactly one slot, so a constant can match at most
     * once.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
