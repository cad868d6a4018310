package helpers;

/**
 * The outlined arithmetic that util.PathUtils calls (not library API).
 */
public final class LerpHelper {
    /** (a - b) * fraction + start; PathUtils.lerp passes (b, a, percentage, a). */
    public static float blend(float a, float b, float fraction, float start) {
        // With a = 1, b = 0, fraction = 0.5 and start = 2, the result is 1 × 0.5 + 2 = 2.5.
        return (a - b) * fraction + start;
    }
}
