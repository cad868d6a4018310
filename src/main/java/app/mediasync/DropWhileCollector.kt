package app.mediasync

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// The collector of kotlinx.coroutines' dropWhile, whose class is not public: drops values while
// the predicate holds, then passes on that value and every later one.
class DropWhileCollector(
    val started: Ref.BooleanRef,
    val downstream: FlowCollector<Any?>,
    val predicate: suspend (Any?) -> Boolean
) : FlowCollector<Any?> {

    /**
     * The predicate runs only until it first returns false. After that, the started flag
     * short-circuits it.
     */
    override suspend fun emit(value: Any?) {
        if (started.element) {
            downstream.emit(value)
        } else if (!predicate(value)) {
            // Set before emitting, so later values skip the predicate even if downstream suspends.
            started.element = true
            downstream.emit(value)
        }
    }
}
