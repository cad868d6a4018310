package app.player.ui;

/**
 * The speed panel's rounding to one decimal.
 */
public final class SpeedRounding {
    private SpeedRounding() {
    }

    public static float roundToTenth(float value) {
        // Example: 1.25 becomes round(12.5) = 13, then 1.3.
        return Math.round(value * 10f) / 10f;
    }
}
