/*
 * Stateless composable body that draws the rounded vertical-dots icon labelled "More".
 * TopAppBarLambdas.moreIconLambda wraps it under the same key that its trace call uses.
 */
package app.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.MoreVertKt;
import compose.calls.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class MoreIconLambda implements Function2 {
    /**
     * Single shared instance. The class has no fields, so one object serves every use.
     */
    public static final MoreIconLambda INSTANCE = new MoreIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body is skipped when nothing changedArg and the composerArg allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1220098964, changed, -1, "com.bradelin.goplayer.core.ui.components.ComposableSingletons$TopAppBarKt.lambda$1220098964.<anonymous> (TopAppBar.kt:88)");
            }
            // Passes a null third argument and 0L, and the two trailing ints are fixed constants
            // rather than values derived from changed.
            IconKt.Icon_ww6aTOc(MoreVertKt.getMoreVert(Icons.Rounded.INSTANCE), "More", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
