package app.image.transition;

import coil.request.ImageResult;

/**
 * Create [Transition]s to optionally animate image request results.
 *
 */
public interface TransitionFactory {
    /**
     * NONE is a shared stateless factory for callers that want no animation.
     */
    Transition createTransition(TransitionTarget target, ImageResult result);

    NoneTransitionFactory NONE = new NoneTransitionFactory();
}
