/*
 * Mutable holder for one frame's keyframe bounds, values and progress, refilled by
 * ValueCallback.computeValue.
 */
package value;

public final class FrameState {
    public float startFrame;
    public float endFrame;
    public Object startValue;
    public Object endValue;
    public float linearKeyframeProgress;
    public float interpolatedKeyframeProgress;
    public float overallProgress;
}
