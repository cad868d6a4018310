package app.media

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A Room query flow handed on as it is (kind 0: directories with media, 2: a folder's media). */
class MappedFlow(val flow: Flow<*>, val kind: Int) : Flow<Any?> {
    /**
     * Re-emits each upstream value unchanged and in order; kind is never read here.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect { collector.emit(it) }
}
