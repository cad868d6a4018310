package app.fetch

import app.model.BaseModel
import retrofit2.HttpException
import result.ApiError
import result.ErrorState
import result.LoadingState
import result.SuccessState
import kotlinx.coroutines.flow.FlowCollector
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Emits LoadingState first, then exactly one ErrorState or SuccessState. Only a throwable from
 * block lands in onFailure; one from the collector, or a cancellation, is passed on unchanged.
 */
suspend fun FlowCollector<Any>.fetchFlow(block: suspend () -> BaseModel<*>) {
    emit(LoadingState)
    runCatching {
        block()
    }.onSuccess {
        // A 200 without data is an error too: a success always carries its data.
        if (it.code != 200 || it.data == null) {
            emit(ErrorState(ApiError(it.code, it.message)))
        } else {
            emit(SuccessState(it.data))
        }
    }.onFailure {
        if (it is CancellationException) throw it
        it.printStackTrace()
        // Map the failure to a local error code and message
        when (it) {
            is UnknownHostException -> {
                emit(ErrorState(ApiError(code = 80002, message = "网络连接失败")))
            }
            is HttpException -> {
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
