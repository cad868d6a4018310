package app.image.transition;

import kotlin.NoWhenBranchMatchedException;

import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;

/** Synchronously update an [ImageRequest]'s target's drawable. */
public final class ImmediateTransition implements Transition {

    public final TransitionTarget request;
    public final ImageResult result;

    public ImmediateTransition(TransitionTarget request, ImageResult result) {
        this.request = request;
        this.result = result;
    }

    @Override
    public final void start() {
        // SuccessResult goes to onStart and ErrorResult to onEnd; any other result type throws.
        if (result instanceof SuccessResult) {
            request.onStart(((SuccessResult) result).getDrawable());
        } else if (result instanceof ErrorResult) {
            request.onEnd(((ErrorResult) result).getDrawable());
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
