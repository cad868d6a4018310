package app.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.MoreVertKt;
import compose.calls.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Stateless composable that draws the rounded vertical "more" icon. It is reached through
 * TopAppBarLambdas.moreIconLambda.
 */
public final class MoreIconLambda implements Function2 {
    public static final MoreIconLambda INSTANCE = new MoreIconLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int changed2 = ((Number) changed).intValue();
        // The body is skipped when nothing changed and the composer allows skipping.
        if ((changed2 & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1220098964, changed2, -1, "com.bradelin.goplayer.core.ui.components.ComposableSingletons$TopAppBarKt.lambda$1220098964.<anonymous> (TopAppBar.kt:88)");
            }
            // "More" is the content description read by accessibility services. The icon has no
            // other label.
            IconKt.Icon_ww6aTOc(MoreVertKt.getMoreVert(Icons.Rounded.INSTANCE), "More", null, 0L, composer2, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
