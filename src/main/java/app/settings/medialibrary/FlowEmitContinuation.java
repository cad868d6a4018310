/*
 * Holds the suspended state of a collector's emit call. It keeps the collector and records each
 * resumed result, then calls emit again with itself as the continuation, after setting the top bit
 * of label.
 */
package app.settings.medialibrary;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import media.MediaCollector;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MediaCollector collector;

    public FlowEmitContinuation(MediaCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
