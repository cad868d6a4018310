package app.dispatch

// The iterator of kotlin's Iterable { } over an array: the array's own iterator.
class IteratorWrapper(iterator: Iterator<Any?>) : Iterator<Any?> by iterator
