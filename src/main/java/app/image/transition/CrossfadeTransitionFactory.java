/*
 * Picks, for each image result, between an instant drawable swap and a timed crossfade, and
 * compares factories by their duration alone, so two factories with the same setting are
 * interchangeable.
 */
package app.image.transition;

import coil.request.ImageResult;
import coil.request.SuccessResult;

/** Create [Transition]s to transition between the image request's placeholder and final drawable. */
public final class CrossfadeTransitionFactory implements TransitionFactory {

    public final int durationMillis;

    public CrossfadeTransitionFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        // The check runs after the assignment, yet a zero or negative duration still fails
        // construction, so no factory ever holds a non-positive value.
        if (durationMillis <= 0) throw new IllegalArgumentException("durationMillis must be > 0.");
    }

    @Override
    public final Transition createTransition(TransitionTarget target, ImageResult result) {
        // Don't crossfade error results or images that came from the memory cache.
        if (!(result instanceof SuccessResult) || ((SuccessResult) result).getDataSource() == coil.decode.DataSource.MEMORY_CACHE) {
            return new ImmediateTransition(target, result);
        } else {
            // Reached only for a SuccessResult whose data source is not the memory cache.
            return new CrossfadeTransition(target, result, durationMillis);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CrossfadeTransitionFactory)) return false;
        return durationMillis == ((CrossfadeTransitionFactory) other).durationMillis;
    }

    @Override
    public final int hashCode() {
        int result = durationMillis;
        // Boolean.hashCode(false) is the constant 1237, so a duration of 300 hashes to 31*300+1237
        // = 10537.
        result = 31 * result + Boolean.hashCode(false);
        return result;
    }
}
