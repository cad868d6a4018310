/*
 * Continuation for a PickerFlowCollector's emit call: when resumed it saves the incoming result
 * and calls emit again with a null value and itself.
 */
package app.picker.ui;

import collectors.PickerFlowCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PickerFlowCollector collector;
    public Object result;
    public int labelState;

    public EmitContinuation(PickerFlowCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the lower bits of labelState and sets only the sign bit.
        this.labelState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
