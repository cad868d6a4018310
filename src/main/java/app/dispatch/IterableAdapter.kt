/*
 * Wraps a sequence, an array or a wrapped holder as an Iterable. The kind picks which type source
 * is cast to, so a mismatched source throws ClassCastException only when iterator() is called.
 */
package app.dispatch

import app.serialization.Source
import app.iteration.SequenceIterator
import app.descriptors.ArrayIterator

/**
 * Iterable over [source], whose iterator is chosen by [kind].
 */
class IterableAdapter(

  val source: Any?,
  val kind: Int,
) : Iterable<Any?> {
  /**
   * Each call builds a new iterator over source, and any kind outside 0 to 6 takes the holder
   * branch.
   */
  override fun iterator(): Iterator<Any?> = when (kind) {
    0 -> SequenceIterator(source as Sequence<Any?>)
    1 -> ArrayIterator(source as Source)
    2 -> (source as Array<Any?>).iterator()
    3 -> (source as IntArray).iterator()
    4 -> (source as LongArray).iterator()
    5 -> ArrayIterator(source as FloatArray)
    6 -> ArrayIterator(source as DoubleArray)
    else -> IteratorWrapper(((source as SwitchSupplier).target as Array<Any?>).iterator())
  }
}
