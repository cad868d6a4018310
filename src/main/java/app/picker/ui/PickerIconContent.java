/*
 * Composable lambda that draws one drawable resource as an image with the content description
 * "VIP", using the resource id fixed at construction.
 */
package app.picker.ui;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;

public final class PickerIconContent implements kotlin.jvm.functions.Function2 {
    public final int resId;

    public PickerIconContent(int resId) {
        this.resId = resId;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Nothing is redrawn when the change mask's low bits equal 2 and the composer can skip.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-280454407, changed, -1, "com.bradelin.goplayer.feature.videopicker.screens.media.MediaPickerScreen.<anonymous>.<anonymous>.<anonymous> (MediaPickerScreen.kt:200)");
            }
            // The painter is resolved from resId through the composer on every run that reaches
            // this line.
            ImageKt.Image(PainterResources_androidKt.painterResource(this.resId, composer, 0), "VIP", null, null, null, 0.0f, null, composer, 48, 124);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
