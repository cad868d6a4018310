/*
 * Shared dialog defaults: window properties and a padding value.
 */
package app.ui;

import compose.calls.Dp;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.SecureFlagPolicy;

public abstract class DialogDefaults {
    /**
     * Back press and outside tap both dismiss, the secure flag is inherited, and platform default
     * width is turned off.
     */
    public static final DialogProperties dialogProperties = new DialogProperties(true, true, SecureFlagPolicy.Inherit, false, true);
    public static final float dialogPadding = Dp.constructor_impl(16);
}
