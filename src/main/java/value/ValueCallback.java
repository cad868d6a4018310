/*
 * Supplies a value for a frame: computeValue copies its arguments into one reused FrameState and
 * passes it to getValue, which returns the fixed source unless a subclass overrides it.
 */
package value;

public class ValueCallback {
    public final Object source;
    /**
     * Shared by every computeValue call, so each call overwrites the fields the previous call set.
     */
    public final FrameState frameState = new FrameState();

    public ValueCallback(Object source) {
        this.source = source;
    }

    public ValueCallback() {
        source = null;
    }

    public Object getValue(FrameState frameState) {
        return source;
    }

    public final Object computeValue(float startFrame, float endFrame, Object startValue, Object endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        frameState.startFrame = startFrame;
        frameState.endFrame = endFrame;
        frameState.startValue = startValue;
        frameState.endValue = endValue;
        frameState.linearKeyframeProgress = linearKeyframeProgress;
        frameState.overallProgress = overallProgress;
        frameState.interpolatedKeyframeProgress = interpolatedKeyframeProgress;
        return getValue(frameState);
    }
}
