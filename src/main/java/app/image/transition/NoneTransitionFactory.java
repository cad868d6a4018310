/*
 * Never animates: every result becomes an ImmediateTransition, and all instances compare equal and
 * share one class-based hash code.
 */
package app.image.transition;

import coil.request.ImageResult;

/** Returns an [ImmediateTransition] for every result. */
public final class NoneTransitionFactory implements TransitionFactory {
    @Override
    public final Transition createTransition(TransitionTarget target, ImageResult result) {
        return new ImmediateTransition(target, result);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof NoneTransitionFactory;
    }

    @Override
    public final int hashCode() {
        return NoneTransitionFactory.class.hashCode();
    }
}
