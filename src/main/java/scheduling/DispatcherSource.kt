package scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/** The app's default dispatcher as the graph hands it on. */
class DispatcherSource(val dispatcher: CoroutineDispatcher) : CoroutineDispatcher() {
    /**
     * This delegates without change, so dispatch decisions are the wrapped dispatcher's own.
     */
    override fun isDispatchNeeded(context: CoroutineContext) = dispatcher.isDispatchNeeded(context)
    /**
     * The block runs wherever the wrapped dispatcher puts it.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
}
