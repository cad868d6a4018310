package app.image.transition;

import kotlin.NoWhenBranchMatchedException;

import android.graphics.drawable.Drawable;

import coil.drawable.CrossfadeDrawable;

import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;

/** Transitions between the drawables using [CrossfadeDrawable]. */
public final class CrossfadeTransition implements Transition {

    public final TransitionTarget target;
    public final ImageResult result;
    public final int durationMillis;

    /**
     * Duration is checked after assignment, so a non-positive value never produces a usable
     * instance.
     */
    public CrossfadeTransition(TransitionTarget target, ImageResult result, int durationMillis) {
        this.target = target;
        this.result = result;
        this.durationMillis = durationMillis;

        if (durationMillis <= 0) throw new IllegalArgumentException("durationMillis must be > 0.");
    }

    @Override
    public final void start() {
        // Crossfades from whatever the target currently shows to the drawable carried by the
        // result.
        Drawable start = target.getDrawable();
        Drawable end = result.getDrawable();
        coil.size.Scale scale = result.getRequest().getScale();
        // Only a SuccessResult carries isPlaceholderCached; for any other type it is treated as false.
        boolean isPlaceholderCached = result instanceof SuccessResult && ((SuccessResult) result).isPlaceholderCached();

        // Create the crossfade drawable.
        CrossfadeDrawable crossfadeDrawable = new CrossfadeDrawable(start, end, scale, durationMillis, !isPlaceholderCached);

        // Set the crossfade drawable to the request target.
        if (result instanceof SuccessResult) {
            // The crossfade drawable is routed by result type, the same way ImmediateTransition
            // routes it.
            target.onSuccess(crossfadeDrawable);
        } else if (result instanceof ErrorResult) {
            target.onError(crossfadeDrawable);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
