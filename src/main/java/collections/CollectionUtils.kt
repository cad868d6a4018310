@file:JvmName("CollectionUtils")

package collections

/** The list without the first occurrence of [element]. */
fun <T> removeElement(list: List<T>, element: T): List<T> = list - element

/** The list with [element] added at the end. */
fun <T> addElement(element: T, list: List<T>): List<T> = list + element
