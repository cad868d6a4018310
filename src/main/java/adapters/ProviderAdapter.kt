package adapters

import dispatch.UseCaseDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import response.ByteBufferSource
import storage.PreferenceStorage

/**
 * Launcher use cases over PreferenceStorage. kind 0: the privacy agreement (input ignored);
 * 1: record the agreement (input Boolean).
 */
class ProviderAdapter(
    private val storage: PreferenceStorage,
    dispatcher: UseCaseDispatcher,
    val kind: Int
) : ByteBufferSource(dispatcher) {

    /**
     * Kind 0 hands out the stored flow itself, so collectors see later changes. Other kinds run
     * the write once and emit its result.
     */
    override fun createFlow(input: Any): Flow<Any> = when (kind) {
        0 -> storage.isAgreePrivacy
        else -> flow { emit(executeSuspend(input)) }
    }

    /**
     * For any kind other than 0, the input must be a Boolean; anything else throws
     * ClassCastException.
     */
    override suspend fun executeSuspend(input: Any): Any = when (kind) {
        0 -> storage.isAgreePrivacy.value
        else -> storage.setAgreePrivacy(input as Boolean)
    }
}
