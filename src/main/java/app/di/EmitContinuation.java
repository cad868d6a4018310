package app.di;

import app.media2.FlowEmitter;
import coroutine.Continuation;
import continuation.InterceptedContinuation;

public final class EmitContinuation extends InterceptedContinuation {

    public final FlowEmitter emitter;
    public Object result;
    public int label;

    public EmitContinuation(FlowEmitter emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits, then re-enters emit with this
        // continuation.
        this.label |= Integer.MIN_VALUE;

        return this.emitter.emit(null, this);
    }
}
