package result

/**
 * State of a server call or use case: LoadingState while it runs, then SuccessState or ErrorState.
 */
sealed class Result<out T>

/**
 * value is handed on unchanged.
 */
data class SuccessState<out T>(val value: T) : Result<T>()

/**
 * Errors carry no value, so this is a Result of any T.
 */
data class ErrorState(val error: ApiError) : Result<Nothing>()

/**
 * One shared instance, so compare it by identity or with `is`.
 */
object LoadingState : Result<Nothing>()

/**
 * message may be null, and code is the only field always present.
 */
data class ApiError(val code: Int, val message: String?)

/**
 * The state type for callers that keep no static result type.
 */
typealias ResponseState = Result<Any?>
