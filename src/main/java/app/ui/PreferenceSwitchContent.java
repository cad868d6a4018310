/*
 * Composable content that draws a switch with the stored checked and enabled values, using the
 * same skip check and trace events as the other content lambdas.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content lambda for the preference switch: the switch's checked and enabled states.
 */
public final class PreferenceSwitchContent implements Function2 {
    public final boolean isChecked;
    public final boolean enabled;

    public PreferenceSwitchContent(boolean isChecked, boolean enabled) {
        this.isChecked = isChecked;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skipped only when changed & 3 is 2 and the Composer can skip; e.g. changed 2 may skip,
        // while changed 0 always draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1339730079, changed, -1, "example.vendor.goplayer.core.ui.components.PreferenceSwitch.<anonymous> (PreferenceSwitch.kt:29)");
            }
            // The other slots of SwitchContent.content are null, and the last two numbers are
            // fixed masks.
            SwitchContent.content(this.isChecked, null, null, this.enabled, null, composer, 48, 20);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
