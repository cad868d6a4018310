package app.image.transition;

/**
 * An interface for implementing transition animations for image requests.
 *
 */
public interface Transition {

    /**
     * Applies the result to the target; what it does depends on the implementation.
     */
    void start();
}
