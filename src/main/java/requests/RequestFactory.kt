package requests

import repository.AdRepository
import app.model.AdEcpmModel
import app.model.AdPriorityRequestModel
import dispatch.UseCaseDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import response.ByteBufferSource

/**
 * Ad view model use cases. kind 0: startup config (input ignored); 1: eCPM report (input
 * AdEcpmModel); 2: ad priority, which waits for its response model (AdPriorityResponseModel).
 */
class RequestFactory(
    val repository: AdRepository,
    dispatcher: UseCaseDispatcher,
    val kind: Int
) : ByteBufferSource(dispatcher) {

    /**
     * Any kind other than 0 or 1 is treated as ad priority. An input of the wrong type throws
     * ClassCastException.
     */
    override fun createFlow(input: Any): Flow<Any> = when (kind) {
        0 -> repository.getAppConfig()
        1 -> repository.reportEcpm(input as AdEcpmModel)
        else -> repository.getAdPriority(input as AdPriorityRequestModel)
    }

    /**
     * last() waits for the flow to complete and returns its final value. It throws
     * NoSuchElementException if nothing was emitted.
     */
    override suspend fun executeSuspend(input: Any): Any = createFlow(input).last()
}
