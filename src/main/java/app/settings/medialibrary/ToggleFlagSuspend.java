/*
 * Returns a copy of a given ActionHolder whose flagEnabled is negated. invoke wraps the argument
 * in a new instance through create and runs its body immediately with Unit.
 */
package app.settings.medialibrary;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import preferences.ActionHolder;

public final class ToggleFlagSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the ActionHolder supplied to create; it is null until create sets it.
     */
    public Object state;

    public ToggleFlagSuspend(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ToggleFlagSuspend copy = new ToggleFlagSuspend(2, completion);
        copy.state = value;
        return copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ToggleFlagSuspend) create((ActionHolder) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any actionHolder is made.
        ResultKt.throwOnFailure(result);
        ActionHolder actionHolder = (ActionHolder) this.state;
        // flagEnabled false gives true and true gives false; no other field is derived from the
        // old holder here.
        return ActionHolder.copy(actionHolder, null, null, false, null, false, false, false, !actionHolder.flagEnabled, null, false, false, false, false, false, false, 32639);
    }
}
