/*
 * Stateless composable body that draws the rounded settings icon labelled "Settings".
 * TopAppBarLambdas.settingsIconLambda wraps it, and the kind 2 SingletonLambdaBody uses that
 * wrapper as IconButton content.
 */
package app.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.SettingsKt;
import compose.calls.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SettingsIconLambda implements Function2 {
    /**
     * Shared instance. With no fields, one object can be reused across compositions.
     */
    public static final SettingsIconLambda INSTANCE = new SettingsIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body is skipped when nothing changedArg and the composerArg allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1277590971, changed, -1, "com.bradelin.goplayer.core.ui.components.ComposableSingletons$TopAppBarKt.lambda$-1277590971.<anonymous> (TopAppBar.kt:80)");
            }
            // Uses the same argument pattern as the More icon: a null third argument, 0L and fixed
            // trailing ints. Only the image and the label differ.
            IconKt.Icon_ww6aTOc(SettingsKt.getSettings(Icons.Rounded.INSTANCE), "Settings", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
