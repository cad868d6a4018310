package app.mediasync

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

// kotlinx.coroutines' catchImpl is internal: the same work through the public catch operator.
// Collects flow into collector and returns the exception the flow threw upstream, or null.
object FlowErrors {
    /**
     * Returns COROUTINE_SUSPENDED if the block suspends, and the result then arrives through
     * continuation.
     */
    @JvmStatic
    fun catchImpl(flow: Flow<Any?>?, collector: FlowCollector<Any?>?, continuation: Continuation<Any?>): Any? =
        suspend {
            var caught: Throwable? = null
            // catch only sees upstream failures. Exceptions thrown by the collector itself
            // propagate.
            flow!!.catch { caught = it }.collect(collector!!)
            caught
        }.startCoroutineUninterceptedOrReturn(continuation)
}
