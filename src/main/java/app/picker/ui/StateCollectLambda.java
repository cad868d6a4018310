package app.picker.ui;

import preferences.ActionHolder;

public final class StateCollectLambda extends p3.i_2 implements x3.e_2 {
    public final ActionHolder state;

    public StateCollectLambda(ActionHolder state, n3.c_2 continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final n3.c_2 create(Object obj, n3.c_2 continuation) {
        return new StateCollectLambda(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument passed in is cast but not kept; create ignores it.
        return ((StateCollectLambda) create((ActionHolder) obj, (n3.c_2) obj2)).invokeSuspend(j3.z_2.a);
    }

    /**
     * Never suspends: it always returns the holder captured at construction.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        o3.a_2 coroutineSingletons = o3.a_2.COROUTINE_SUSPENDED;
        n2.r.y(obj);
        return this.state;
    }
}
