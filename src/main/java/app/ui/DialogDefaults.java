package app.ui;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.window.DialogProperties;

/**
 * Shared dialog defaults. These values are created once when the class loads and are reused by
 * every dialog.
 */
public abstract class DialogDefaults {
    public static final DialogProperties dialogProperties = new DialogProperties(true, true, null, false, true, 4, null);
    /**
     * 16 dp of padding, stored as a raw Dp float value.
     */
    public static final float dialogPadding = Dp.constructor_impl(16);
}
