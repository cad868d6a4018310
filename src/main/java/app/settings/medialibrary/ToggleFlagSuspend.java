package app.settings.medialibrary;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import preferences.ActionHolder;

/**
 * Returns a copy of the ActionHolder with flagEnabled inverted and the other fields kept, and
 * never suspends.
 */
public final class ToggleFlagSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    public ToggleFlagSuspend(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // invoke always goes through create, so state is set on a new instance each time.
        ToggleFlagSuspend copy = new ToggleFlagSuspend(2, completion);
        copy.state = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleFlagSuspend) create((ActionHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any copy is made.
        ResultKt.throwOnFailure(obj);
        ActionHolder copy = (ActionHolder) this.state;
        return ActionHolder.copy(copy, null, null, false, null, false, false, false, !copy.flagEnabled, null, false, false, false, false, false, false, 32639);
    }
}
