package wrappers

import dispatch.ErrorWrapper
import kotlinx.coroutines.Dispatchers

/**
 * Provides the IO dispatcher for the use cases.
 */
object ErrorWrapperFactory {

    @JvmStatic
    fun create(): ErrorWrapper = ErrorWrapper(Dispatchers.IO)
}
