package app.descriptors

import app.serialization.Source
import kotlinx.serialization.descriptors.elementNames

// One iterator over a descriptor's element names (kotlinx.serialization's elementNames) or the
// elements of a FloatArray or DoubleArray (kotlin's asIterable()).
class ArrayIterator private constructor(iterator: Iterator<Any?>) : Iterator<Any?> by iterator {
    /**
     * The private constructor limits callers to these three sources; each one forwards to its
     * source's own iterator.
     */
    constructor(source: Source) : this(source.elementNames.iterator())
    constructor(array: FloatArray) : this(array.iterator())
    constructor(array: DoubleArray) : this(array.iterator())
}
