package R;

/**
 * Mutable holder of the arguments for one value lookup; it is reused rather than reallocated for
 * each frame.
 */
public final class FrameState {
    public float pointX;
    public float pointY;
    public Object startValue;
    public Object endValue;
    public float progress;
    public float duration;
    public float inTangentX;
}
