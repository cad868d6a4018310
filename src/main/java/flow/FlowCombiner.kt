/*
 * Combines several flows into a stream of latest-value arrays. Each source runs in its own
 * launched MergeWorker, which sends index-tagged values into one shared channel, and the loop here
 * folds them into results. The combiner runs only once every slot holds a value, then once per
 * drained batch. The shared counter lets the last finishing worker close the channel, which ends
 * the loop.
 */
package flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

// Collects all sources and passes the latest value of each to the transform once every source has emitted
class FlowCombiner(
    private val sources: Array<Flow<Any?>>,
    private val combiner: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
    private val collector: FlowCollector<Any?>
) {

    suspend fun CoroutineScope.combine() {
        val n = sources.size
        if (n == 0) return

        val results = arrayOfNulls<Any?>(n)
        // Slots start at the UNSET marker so that a null emitted by a source still counts as a
        // real first value.
        results.fill(UNSET)

        val channel = Channel<IndexedValue<Any?>>(n)
        val remaining = AtomicInteger(n)
        repeat(n) { index ->
            launch {
                MergeWorker(sources, index, remaining, channel).run()
            }
        }
        val updated = ByteArray(n)
        var updateSize = n
        var updateMark: Byte = 1

        while (true) {
            var entry = channel.receiveCatching().getOrNull() ?: break
            // Drain queued values until one source repeats within this batch
            do {
                val i = entry.index
                if (results[i] === UNSET) {
                    results[i] = entry.value
                    updateSize--
                } else {
                    results[i] = entry.value
                }
                // Each batch uses a new mark instead of clearing the array, so a slot already
                // equal to the current mark was updated earlier in this batch.
                if (updated[i] == updateMark) {
                    break
                }
                updated[i] = updateMark
                entry = channel.tryReceive().getOrNull() ?: break
            } while (true)

            if (updateSize == 0) {
                combiner(collector, results)
            }
            // Bumping the mark starts a fresh batch without resetting updated.
            updateMark++
        }
    }
}
