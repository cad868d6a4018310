/*
 * Holds the suspended state of FlowErrors.catchImpl, namely the failure ref, the latest result and
 * the resume label. On resumption it re-enters catchImpl with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.mediasync

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ResumeContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var failure: Ref.ObjectRef<Any?>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks the label, so catchImpl can tell a resumption apart from a
        // fresh call.
        label = label or Integer.MIN_VALUE
        return FlowErrors.catchImpl(null, null, this)
    }
}
