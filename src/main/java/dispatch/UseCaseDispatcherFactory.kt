package dispatch

import kotlinx.coroutines.Dispatchers

/**
 * Provides the IO dispatcher for the use cases.
 */
object UseCaseDispatcherFactory {

    /**
     * Each call builds a new wrapper, but all of them share Dispatchers.IO.
     */
    @JvmStatic
    fun create(): UseCaseDispatcher = UseCaseDispatcher(Dispatchers.IO)
}
