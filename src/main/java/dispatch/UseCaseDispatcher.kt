package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * The dispatcher the use cases run on; it hands every block to the wrapped dispatcher.
 */
class UseCaseDispatcher(private val dispatcher: CoroutineDispatcher) : CoroutineDispatcher() {

    /**
     * Gives the wrapped dispatcher's answer, so the wrapper dispatches exactly when the wrapped
     * dispatcher would.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = dispatcher.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
}
