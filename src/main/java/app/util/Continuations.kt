@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

// The stdlib's continuation wrappers (IntrinsicsJvm.kt) that CommonUtilsKt's copies call.

/** Wraps a completion in the empty context; resumes with the result. */
internal class SimpleRestrictedContinuation(completion: Continuation<*>) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    /**
     * Rethrowing a failed result here lets the base class hand the failure on to completion.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}

/** Wraps a completion with a context; resumes with the result. */
internal class SimpleContinuation(context: CoroutineContext, completion: Continuation<*>) : ContinuationImpl(completion as Continuation<Any?>, context) {
    /**
     * A failed result rethrows here as well, so completion receives the failure.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}

/** A coroutine over a suspend function in the empty context: runs block(receiver) on first resume. */
internal class RestrictedFunctionCoroutine(completion: Continuation<*>, private val receiver: Any?, private val block: (Any?, Continuation<Any?>) -> Any?) :
    RestrictedContinuationImpl(completion as Continuation<Any?>) {
    private var label = 0
    /**
     * label moves from 0 to 1 to 2. The first resume runs block, the second passes its result
     * through, and any later resume throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            // Checked before block runs, so a failed first resume never starts the block.
            result.getOrThrow()
            // If block suspends, it returns the suspension marker, and its result later arrives at
            // label 1.
            block(receiver, this)
        }
        1 -> {
            label = 2
            result.getOrThrow()
        }
        else -> error("This coroutine had already completed")
    }
}

/** The same with a context. */
internal class FunctionCoroutine(completion: Continuation<*>, context: CoroutineContext, private val block: (Any?, Continuation<Any?>) -> Any?, private val receiver: Any?) :
    ContinuationImpl(completion as Continuation<Any?>, context) {
    private var label = 0
    /**
     * The same state order as RestrictedFunctionCoroutine. The constructor takes context before
     * block and block before receiver.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            result.getOrThrow()
            block(receiver, this)
        }
        1 -> {
            label = 2
            result.getOrThrow()
        }
        else -> error("This coroutine had already completed")
    }
}
