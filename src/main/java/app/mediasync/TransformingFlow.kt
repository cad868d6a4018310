/*
 * Wraps an upstream flow. Each collect either drops leading values through DropWhileCollector or
 * forwards values until the predicate fails, using a mode 2 DispatchingCollector. The state for
 * each case is created inside collect, so separate collections never share it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mediasync

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class TransformingFlow(
    val upstream: Flow<Any?>,
    val transform: suspend (Any?) -> Boolean,
    val mode: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (this.mode) {
            0 -> {
                // A new flag for each collect keeps one collection's progress from affecting
                // another.
                val started = Ref.BooleanRef()
                upstream.collect(
                    DropWhileCollector(
                        started,
                        collector,
                        transform
                    )
                )
            }
            else -> {
                val takeWhileCollector = DispatchingCollector(transform, collector)
                try {
                    upstream.collect(takeWhileCollector)
                } catch (th: Throwable) {
                    // Only the abort raised by our own collector ends collection quietly
                    if (th is AbortFlowException) {
                        // An abort owned by a different collector, such as a nested operator,
                        // belongs to that collector and must keep propagating.
                        if (th.owner != takeWhileCollector) {
                            throw th
                        }
                        // Stopping early must not hide cancellation, so a cancelled job still
                        // throws here.
                        currentCoroutineContext().ensureActive()
                    } else {
                        throw th
                    }
                }
            }
        }
    }
}
