/*
 * Composable content that draws a fixed string with ellipsis overflow, following the same skip and
 * trace steps as the bold title content.
 */
package app.ui;

import compose.calls.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import compose.calls.TextOverflow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EllipsisTextContent implements Function2 {
    public final String text;

    public EllipsisTextContent(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the low two bits of changed equal 2 and the Composer can skip, nothing is drawn and
        // the group is skipped; e.g. changed 2 skips if allowed, while changed 1 draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(402732370, changed, -1, "example.vendor.goplayer.core.ui.components.NextTopAppBar.<anonymous> (TopAppBar.kt:58)");
            }
            TextKt.Text__4IGK_g(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
