package app.fetch

import app.model.BaseModel
import retrofit2.HttpException as RequestException
import result.ApiError
import result.ErrorState
import result.LoadingState
import result.SuccessState
import kotlinx.coroutines.flow.FlowCollector
import java.net.UnknownHostException

/**
 * Emits LoadingState first, then exactly one ErrorState or SuccessState. Any throwable from emit
 * or block lands in onFailure, so a failing collector can receive a second, error emission.
 */
suspend fun FlowCollector<Any>.fetchFlow(block: suspend () -> BaseModel<*>) {
    runCatching {
        emit(LoadingState)
        block()
    }.onSuccess {
        if (it.code != 200) {
            emit(ErrorState(ApiError(it.code, it.message)))
        } else {
            // Only code 200 reaches here, and data must then be non-null or this throws outside
            // runCatching.
            emit(SuccessState(it.data!!))
        }
    }.onFailure {
        it.printStackTrace()
        // Map the failure to a local error code and message
        when (it) {
            is UnknownHostException -> {
                emit(ErrorState(ApiError(code = 80002, message = "网络连接失败")))
            }
            is RequestException -> {
                emit(ErrorState(ApiError(code = 80003, message = "网络请求失败")))
            }
            is Exception -> {
                // Every other throwable, Exception or not, maps to the same code 80001.
                emit(ErrorState(ApiError(code = 80001, message = "网络请求超时")))
            }
            else -> {
                emit(ErrorState(ApiError(code = 80001, message = "网络请求超时")))
            }
        }
    }
}
