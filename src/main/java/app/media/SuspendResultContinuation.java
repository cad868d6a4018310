/*
 * Continuation passed to collector.syncMediaInfo: when resumed, it stores the value it got in
 * result and calls syncMediaInfo again with a null first argument and itself.
 */
package app.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.mediasync.DispatchingCollector;

import java.util.ArrayList;

public final class SuspendResultContinuation extends ContinuationImpl {
    public int label;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public ArrayList L$3;
    public ArrayList L$4;
    public Object result;
    public final DispatchingCollector collector;

    public SuspendResultContinuation(DispatchingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.collector.syncMediaInfo(null, this);
    }
}
