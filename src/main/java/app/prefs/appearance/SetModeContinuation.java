/*
 * Suspend step that returns a copy of an ActionHolder whose mode is set to a fixed ThemeConfig.
 * invoke passes the incoming holder to create, which binds it to a fresh instance, and then runs
 * that instance at once, so each call works on its own state.
 */
package app.prefs.appearance;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import preferences.ActionHolder;
import prefs.ThemeConfig;

public final class SetModeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    /**
     * Set at construction and carried into every instance that create builds.
     */
    public final ThemeConfig mode;
    
    public SetModeContinuation(final ThemeConfig mode, final Continuation continuation) {
        super(2, continuation);
        this.mode = mode;
    }
    
    @Override
    public final Continuation create(final Object state, final Continuation continuation) {
        final SetModeContinuation setModeContinuation = new SetModeContinuation(this.mode, continuation);
        setModeContinuation.state = state;
        return setModeContinuation;
    }
    
    @Override
    public final Object invoke(final Object value, final Object completion) {
        return ((SetModeContinuation)this.create((ActionHolder)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        // Only mode carries a real value. The mask 32759 is 0x7FF7, which has bits 0 to 14 set
        // except bit 3, and bit 3 is the position of mode among the fifteen arguments after the
        // holder.
        return ActionHolder.copy((ActionHolder)this.state, null, null, false, this.mode, false, false, false, false, null, false, false, false, false, false, false, 32759);
    }
}
