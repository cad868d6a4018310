package j4;

/** The speed panel's rounding: a speed rounded to one decimal place, as the slider steps by 0.1. */
public final class k {
    private k() {
    }

    public static float w(float value) {
        return Math.round(value * 10f) / 10f;
    }
}
