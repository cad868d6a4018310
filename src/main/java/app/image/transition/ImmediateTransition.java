package app.image.transition;

import J3.s_2;

import y.d_2;
import y.g;
import y.l_2;

/** Synchronously update an [ImageRequest]'s target's drawable. */
public final class ImmediateTransition implements Transition {

    public final TransitionTarget request;
    public final g result;

    public ImmediateTransition(TransitionTarget request, g result) {
        this.request = request;
        this.result = result;
    }

    @Override
    public final void start() {
        // Type l_2 goes to onStart and d_2 goes to onEnd; any other g subtype throws s_2.
        if (result instanceof l_2) {
            request.onStart(((l_2) result).a);
        } else if (result instanceof d_2) {
            request.onEnd(((d_2) result).a);
        } else {
            throw new s_2();
        }
    }
}
