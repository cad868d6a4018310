/*
 * When resumed, records the result, sets the sign bit of label and calls emit again on the held
 * collector with a null value, passing itself as the continuation for that call.
 */
package app.di;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public final FlowCollector emitter;
    public Object result;
    public int label;

    public EmitContinuation(FlowCollector emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return this.emitter.emit(null, this);
    }
}
