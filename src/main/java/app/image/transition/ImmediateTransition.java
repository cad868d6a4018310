package app.image.transition;

import kotlin.NoWhenBranchMatchedException;

import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;

/** Synchronously update an [ImageRequest]'s target's drawable. */
public final class ImmediateTransition implements Transition {

    public final TransitionTarget target;
    public final ImageResult result;

    public ImmediateTransition(TransitionTarget target, ImageResult result) {
        this.target = target;
        this.result = result;
    }

    @Override
    public final void start() {
        // SuccessResult goes to onSuccess and ErrorResult to onError; any other result type throws.
        if (result instanceof SuccessResult) {
            target.onSuccess(((SuccessResult) result).getDrawable());
        } else if (result instanceof ErrorResult) {
            target.onError(((ErrorResult) result).getDrawable());
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
