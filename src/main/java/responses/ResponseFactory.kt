package responses

import adevents.AdEventCallback
import dispatch.UseCaseDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import response.ByteBufferSource

/**
 * kind 0: app verification (input ignored); 1: ad event report (input Map<String, String> of the
 * event's fields).
 */
class ResponseFactory(
    private val repository: AdEventCallback,
    dispatcher: UseCaseDispatcher,
    val kind: Int
) : ByteBufferSource(dispatcher) {

    /**
     * The map cast can't be checked at run time and is left unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFlow(input: Any): Flow<Any> = when (kind) {
        // Only kind 0 verifies the app, and every other kind logs an ad event.
        0 -> repository.verifyApp()
        else -> repository.logAdEvent(input as Map<String, String>)
    }

    /**
     * Suspends until the flow completes and returns its last value. It throws if the flow emitted
     * nothing.
     */
    override suspend fun executeSuspend(input: Any): Any = createFlow(input).last()
}
