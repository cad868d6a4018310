/*
 * Adapts a composable lambda into a restartable (Composer, Int) body for list items. invoke skips
 * when the composer allows it. Otherwise it opens a trace section if tracing is on, runs the
 * wrapped lambda with zero flags and closes the section. The two kinds differ only in their trace
 * key and in whether a null lambda is accepted.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ListItemLambdaWrapper implements Function2 {
    /**
     * Kind 0 requires a lambda, and every other value treats it as optional.
     */
    public final int kind;
    public final ComposableLambda lambda;

    public ListItemLambdaWrapper(ComposableLambda lambda, int kind) {
        this.kind = kind;
        this.lambda = lambda;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                int changed2 = ((Number) changed).intValue();
                // Skips only when the low two bits of the flags equal 2 and the composer reports
                // skipping. Flags 2 can skip, while flags 0, 1 or 3 always run the body.
                if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // traceEventStart and traceEventEnd are each guarded by isTraceInProgress, so
                    // nothing is recorded when tracing is off.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(245448709, changed2, -1, "com.bradelin.goplayer.core.ui.components.ListItemComponent.<anonymous>.<anonymous>.<anonymous> (ListItemComponent.kt:46)");
                    }
                    // The inner lambda receives 0 as its change flags, so it decides for itself
                    // whether it can skip.
                    // Kind 0 assumes the lambda is non-null. A null value throws
                    // NullPointerException here.
                    this.lambda.invoke(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                int changed3 = ((Number) changed).intValue();
                if ((changed3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(438531900, changed3, -1, "com.bradelin.goplayer.core.ui.components.ListItemComponent.<anonymous>.<anonymous>.<anonymous> (ListItemComponent.kt:52)");
                    }
                    Function2 function2 = this.lambda;
                    // A null slot draws nothing, yet the branch still returns normally.
                    if (function2 != null) {
                        function2.invoke(composer3, 0);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
