/*
 * Suspend lambda of two arguments that yields the ActionHolder it captured, never its argument.
 * invoke casts the first argument to ActionHolder, builds a fresh copy through create bound to the
 * given completion, and runs its body with Unit. The body rethrows a failed result and otherwise
 * returns the captured state.
 */
package app.picker.ui;

import preferences.ActionHolder;

public final class StateCollectLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ActionHolder state;

    public StateCollectLambda(ActionHolder state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new StateCollectLambda(this.state, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((StateCollectLambda) create((ActionHolder) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return this.state;
    }
}
