/*
 * Produces a copy of an ActionHolder with directoryEnabled inverted, as a suspend function of one
 * ActionHolder argument. Each invoke builds a fresh instance that holds the argument and runs it
 * at once.
 */
package app.settings.medialibrary;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import preferences.ActionHolder;

public final class ToggleDirectorySuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The ActionHolder to toggle; only create sets it.
     */
    public Object state;

    public ToggleDirectorySuspend(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ToggleDirectorySuspend copy = new ToggleDirectorySuspend(2, completion);
        copy.state = value;
        return copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The body never suspends, so the new ActionHolder is returned directly.
        return ((ToggleDirectorySuspend) create((ActionHolder) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ActionHolder actionHolder = (ActionHolder) this.state;
        // Only directoryEnabled is read from the holder, so true becomes false and false becomes
        // true. The other arguments and the final mask are passed to copy as they stand.
        return ActionHolder.copy(actionHolder, null, null, false, null, false, false, !actionHolder.directoryEnabled, false, null, false, false, false, false, false, false, 32703);
    }
}
