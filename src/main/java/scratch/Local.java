package scratch;

import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Per-thread scratch objects of the Lottie copy in util.GraphicsUtils, merged into one class
 * (not library API): kind 1 gives a PathMeasure, 2 and 3 a Path, any other kind a float[4].
 */
public final class Local extends ThreadLocal {
    /**
     * Fixed at construction; it picks what initialValue makes.
     */
    public final int kind;

    public Local(int kind) {
        this.kind = kind;
    }

    /**
     * This runs once per thread on the first get(), so each thread holds its own object.
     */
    @Override
    protected Object initialValue() {
        switch (this.kind) {
            case 1:
                return new PathMeasure();
            case 2:
            // Kinds 2 and 3 give separate Path objects per instance, so two scratch paths never
            // share one.
            case 3:
                return new Path();
            // Every other kind, including 0 and negative values, gets a float[4].
            default:
                return new float[4];
        }
    }
}
