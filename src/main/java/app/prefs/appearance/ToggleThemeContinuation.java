/*
 * Suspend step that returns a copy of an ActionHolder with its mode switched between ON and OFF.
 * invoke passes the holder to create, which binds it to a fresh instance, and runs that instance
 * at once.
 */
package app.prefs.appearance;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import preferences.ActionHolder;
import prefs.ThemeConfig;

public final class ToggleThemeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    
    public ToggleThemeContinuation(int label, final Continuation continuation) {
        super(label, continuation);
    }
    
    @Override
    public final Continuation create(final Object state, final Continuation continuation) {
        final ToggleThemeContinuation toggleThemeContinuation = new ToggleThemeContinuation(2, continuation);
        toggleThemeContinuation.state = state;
        return toggleThemeContinuation;
    }
    
    @Override
    public final Object invoke(final Object value, final Object completion) {
        return ((ToggleThemeContinuation)this.create((ActionHolder)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        final ActionHolder actionHolder = (ActionHolder)this.state;
        ThemeConfig mode;
        // ON becomes OFF, while OFF, any other ThemeConfig value or null becomes ON, so after the
        // first call repeated calls alternate between ON and OFF.
        if (actionHolder.mode == ThemeConfig.ON) {
            mode = ThemeConfig.OFF;
        }
        else {
            mode = ThemeConfig.ON;
        }
        // Uses the same mask as the fixed-mode setter, 32759, because only mode, the argument at
        // bit 3, changes.
        return ActionHolder.copy(actionHolder, null, null, false, mode, false, false, false, false, null, false, false, false, false, false, false, 32759);
    }
}
