package app.dispatch

// The iterators of SequenceView: kotlin's map and filter sequences, whose iterator classes are not
// public, so each delegates to the public operator over the view's source and transform.
class MappingIterator(view: SequenceView) : Iterator<Any?> by view.source.map(view.transform).iterator()

/**
 * The transform must return a Boolean here; any other result throws ClassCastException.
 */
class FilteringIterator(view: SequenceView) :
  Iterator<Any?> by (view.source.filter { view.transform(it) as Boolean }.iterator())
