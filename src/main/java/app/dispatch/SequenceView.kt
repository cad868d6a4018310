package app.dispatch

/**
 * Sequence over [source] and [transform], whose iterator is chosen by [kind].
 */
class SequenceView(

  val source: Sequence<Any?>,
  val transform: Function1<Any?, Any?>,
  val kind: Int,
) : Sequence<Any?> {
  /**
   * Each call builds a new iterator over the same source and transform.
   */
  override fun iterator(): Iterator<Any?> = when (kind) {
    0 -> MappingIterator(this)
    else -> FilteringIterator(this)
  }
}
