package app.iteration

// The iterator of kotlin's Sequence.asIterable(): the sequence's own iterator.
class SequenceIterator(sequence: Sequence<Any?>) : Iterator<Any?> by sequence.iterator()
