package app.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.SettingsKt;
import compose.calls.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Stateless composable that draws the rounded settings icon. It is reached only through
 * TopAppBarLambdas.settingsIconLambda.
 */
public final class SettingsIconLambda implements Function2 {
    public static final SettingsIconLambda INSTANCE = new SettingsIconLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int changed2 = ((Number) changed).intValue();
        // The body is skipped when nothing changed and the composer allows skipping.
        if ((changed2 & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1277590971, changed2, -1, "com.bradelin.goplayer.core.ui.components.ComposableSingletons$TopAppBarKt.lambda$-1277590971.<anonymous> (TopAppBar.kt:80)");
            }
            // "Settings" is the content description that accessibility services read. Changing it
            // changes what screen readers announce.
            IconKt.Icon_ww6aTOc(SettingsKt.getSettings(Icons.Rounded.INSTANCE), "Settings", null, 0L, composer2, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
