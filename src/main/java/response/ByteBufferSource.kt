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
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * 字节缓冲区Source
 */
abstract class ByteBufferSource(context: CoroutineDispatcher? = null) {
    /**
     * 基于字节缓冲区
     */
    constructor(holder: ByteBufferHolder) : this() {
        source = holder
    }

    /**
     * 读
     */
    open fun read(
        b: ByteArray,
        off: Int,
        len: Int
    ): Int {
        val buffer = (source as ByteBufferHolder).buffer
        // At the end of the buffer -1; otherwise as many bytes as remain, up to len.
        if (!buffer.hasRemaining()) return -1
        val count = minOf(len, buffer.remaining())
        buffer.get(b, off, count)
        return count
    }

    /**
     * 跳过字节
     */
    open fun skip(n: Long): Long {
        val buffer = (source as ByteBufferHolder).buffer
        val skipped = n.coerceIn(0L, buffer.remaining().toLong())
        buffer.position(buffer.position() + skipped.toInt())
        // Moves the position by at most the bytes that remain and reports how far it moved.
        return skipped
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
        .flowOn(source as? CoroutineDispatcher ?: EmptyCoroutineContext)

    /**
     * 执行得到结果
     */
    open suspend fun execute(
        input: Any
    ): ResponseState = try {
        // Runs on the dispatcher given to the constructor, if any; any exception but a
        // cancellation becomes the same error state, code 80005.
        withContext(source as? CoroutineDispatcher ?: EmptyCoroutineContext) {
            SuccessState(
                executeSuspend(input)
            )
        }
    } catch (e: CancellationException) {
        throw e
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
        // Wraps the buffer's bytes up to its limit, from where they start in the backing array.
        val buffer = (source as ByteBufferHolder).buffer
        return ByteArrayInputStream(buffer.array(), buffer.arrayOffset(), buffer.limit())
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
     * Holds the constructor's dispatcher or buffer holder.
     */
    private var source: Any? = context
}
