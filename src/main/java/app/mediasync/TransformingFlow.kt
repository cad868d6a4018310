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
                val started = Ref.BooleanRef()
                upstream.collect(
                    StartOnceCollector(
                        started,
                        collector,
                        transform
                    )
                )
            }
            else -> {
                val collector2 = DispatchingCollector(transform, collector)
                try {
                    upstream.collect(collector2)
                } catch (th: Throwable) {
                    // Only the abort raised by our own collector ends collection quietly
                    if (th is AbortFlowException) {
                        if (th.owner != collector2) {
                            throw th
                        }
                        currentCoroutineContext().ensureActive()
                    } else {
                        throw th
                    }
                }
            }
        }
    }
}
