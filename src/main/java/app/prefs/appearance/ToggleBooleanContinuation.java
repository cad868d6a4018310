/*
 * Suspend step that returns a copy of an ActionHolder with its option field flipped, so true
 * becomes false and false becomes true. invoke passes the holder to create, which binds it to a
 * fresh instance, and runs that instance at once.
 */
package app.prefs.appearance;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import preferences.ActionHolder;

public final class ToggleBooleanContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    
    public ToggleBooleanContinuation(int label, final Continuation continuation) {
        super(label, continuation);
    }
    
    @Override
    public final Continuation create(final Object state, final Continuation continuation) {
        // Each created instance gets label 2, whatever label the current one was built with.
        final ToggleBooleanContinuation toggleBooleanContinuation = new ToggleBooleanContinuation(2, continuation);
        toggleBooleanContinuation.state = state;
        return toggleBooleanContinuation;
    }
    
    @Override
    public final Object invoke(final Object value, final Object completion) {
        return ((ToggleBooleanContinuation)this.create((ActionHolder)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        final ActionHolder actionHolder = (ActionHolder)this.state;
        // The mask 32735 is 0x7FDF, which clears only bit 5, the position of the flipped option
        // among the fifteen arguments after the holder. The other arguments are null or false
        // fillers.
        return ActionHolder.copy(actionHolder, null, null, false, null, false, !actionHolder.option, false, false, null, false, false, false, false, false, false, 32735);
    }
}
