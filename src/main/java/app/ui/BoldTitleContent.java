/*
 * Composable content that draws a fixed string in bold. It skips the work when the Composer allows
 * it and wraps the drawing in trace events while tracing is on.
 */
package app.ui;

import compose.calls.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoldTitleContent implements Function2 {
    public final String text;

    public BoldTitleContent(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips only when the low two bits of changed equal 2 and the Composer can skip; e.g.
        // changed 6 gives 2 and may skip, while changed 3 gives 3 and always draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(147843492, changed, -1, "example.vendor.goplayer.core.ui.components.NextCenterAlignedTopAppBar.<anonymous> (TopAppBar.kt:33)");
            }
            TextKt.Text__4IGK_g(this.text, null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
