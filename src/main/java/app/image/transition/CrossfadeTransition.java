package app.image.transition;

import J3.s_2;

import android.graphics.drawable.Drawable;

import coil.drawable.CrossfadeDrawable;

import y.d_2;
import y.g;
import y.l_2;

/** Transitions between the drawables using [CrossfadeDrawable]. */
public final class CrossfadeTransition implements Transition {

    public final TransitionTarget request;
    public final g result;
    public final int durationMillis;

    /**
     * Duration is checked after assignment, so a non-positive value never produces a usable
     * instance.
     */
    public CrossfadeTransition(TransitionTarget request, g result, int durationMillis) {
        this.request = request;
        this.result = result;
        this.durationMillis = durationMillis;

        if (durationMillis <= 0) throw new IllegalArgumentException("durationMillis must be > 0.");
    }

    @Override
    public final void start() {
        // Crossfades from whatever the target currently shows to the drawable carried by the
        // result.
        Drawable start = request.getDrawable();
        Drawable end = result.a();
        z.g scale = result.b().w;
        // Only an l_2 result carries the g flag; for any other type it is treated as false.
        boolean isPlaceholderCached = result instanceof l_2 && ((l_2) result).g;

        // Create the crossfade drawable.
        CrossfadeDrawable crossfadeDrawable = new CrossfadeDrawable(start, end, scale, durationMillis, !isPlaceholderCached);

        // Set the crossfade drawable to the request target.
        if (result instanceof l_2) {
            // The crossfade drawable is routed by result type, the same way ImmediateTransition
            // routes it.
            request.onStart(crossfadeDrawable);
        } else if (result instanceof d_2) {
            request.onEnd(crossfadeDrawable);
        } else {
            throw new s_2();
        }
    }
}
