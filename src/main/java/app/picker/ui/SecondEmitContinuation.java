/*
 * Continuation tied to a PickerFlowCollector. Resuming it records the result, sets the sign bit of
 * labelState, and calls the collector's emit again with a null value and itself.
 */
package app.picker.ui;

import collectors.PickerFlowCollector;

public final class SecondEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PickerFlowCollector collector;
    public Object result;
    public int labelState;

    public SecondEmitContinuation(PickerFlowCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
