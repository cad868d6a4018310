package response

import buffer.ByteBufferHolder
import result.ApiError
import result.ErrorState
import result.ResponseState
import result.SuccessState
import java.io.ByteArrayInputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * 字节缓冲区Source
 */
abstract class ByteBufferSource(context: CoroutineDispatcher? = null) {
    /**
     * 读
     */
    open fun read(
        b: ByteArray,
        off: Int,
        len: Int
    ): Int {
        (source as ByteBufferHolder).buffer.get(b, off, len)
        // Returns the requested length, never a short count or -1 at the end of the buffer.
        return len
    }

    /**
     * 跳过字节
     */
    open fun skip(n: Long): Long {
        (source as ByteBufferHolder).buffer.position((source as ByteBufferHolder).buffer.position() + n.toInt())
        // Moves the position by n as an Int and reports n unchanged.
        return n
    }

    /**
     * 游标归零
     */
    open fun rewind() {
        (source as ByteBufferHolder).buffer.position(0)
    }

    /**
     * 表示为流
     */
    open fun asFlow(
        input: Any
    ) = createFlow(input).catch { emit(ErrorState(ApiError(80005, "执行失败"))) }
        .flowOn(source as CoroutineDispatcher)

    /**
     * 执行得到结果
     */
    open suspend fun execute(
        input: Any
    ): ResponseState = try {
        // Runs on the dispatcher given to the constructor; any exception becomes the same error
        // state, code 80005.
        withContext(source as CoroutineDispatcher) {
            SuccessState(
                executeSuspend(input)
            )
        }
    } catch (e: Exception) {
        ErrorState(
            ApiError(80005, "执行失败")
        )
    }

    /**
     * 表示为输入流
     */
    open fun asInputStream(): InputStream {
        rewind()
        // Wraps the whole backing array from offset zero, independent of the current position.
        return ByteArrayInputStream((source as ByteBufferHolder).buffer.array())
    }

    /**
     * 创建流
     * @param input Any
     * @return Flow<Any>
     */
    abstract fun createFlow(
        input: Any
    ): Flow<Any>

    /**
     * 挂起执行
     */
    abstract suspend fun executeSuspend(
        input: Any
    ): Any

    /**
     * Holds the constructor dispatcher; the casts above assume what kind of object it is.
     */
    private var source: Any? = context
}
