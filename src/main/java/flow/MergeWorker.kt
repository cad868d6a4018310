package flow

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicInteger

// Runs a single source flow; the last one to finish closes the channel
class MergeWorker(
    private val flows: Array<Flow<Any?>>,
    private val index: Int,
    private val remaining: AtomicInteger,
    private val channel: Channel<IndexedValue<Any?>>
) {

    suspend fun run() {
        try {
            flows[index].collect(SlotCollector(channel, index))
        } finally {
            // Runs in finally so a failed or cancelled source still counts down, and only the last
            // source to finish closes the channel.
            if (remaining.decrementAndGet() == 0) {
                channel.close()
            }
        }
    }
}
