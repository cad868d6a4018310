/*
 * Draws the media library screen's back button. When Compose does not skip the call, it emits an
 * IconButton that invokes the stored NavigateUp handler and shows the icon from
 * mediaLibraryIconLambda. It uses the same layout as the folder screen's button, with window-inset
 * padding built from the safe-drawing insets and the start side.
 */
package app.settings.medialibrary;

import androidx.compose.foundation.layout.WindowInsets;
import compose.calls.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import compose.calls.WindowInsetsSides;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import navigation.NavigateUp;

/* compiled from: MediaLibraryPreferencesScreen.kt */
public final class MediaLibraryBackButtonContent implements Function2 {
    /**
     * Handed unchanged to IconButton as its click action each time the body runs.
     */
    public final NavigateUp onClick;

    public MediaLibraryBackButtonContent(NavigateUp onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // A changed value whose low two bits are 2, together with a skipping composer, makes the
        // call end its group without drawing.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1668087139, changed, -1, "com.example.goplayer.settings.screens.medialibrary.MediaLibraryPreferencesScreen.<anonymous>.<anonymous> (MediaLibraryPreferencesScreen.kt:58)");
            }
            Modifier windowInsetsPadding = WindowInsetsPaddingKt.windowInsetsPadding(Modifier.Companion, WindowInsetsKt.only_bOOhFvg(WindowInsets_androidKt.getSafeDrawing(WindowInsets.Companion, composer, 6), WindowInsetsSides.Companion.getStart_JoeWqyM()));
            Function2 mediaLibraryIconLambda = MediaLibraryLambdas.mediaLibraryIconLambda;
            // Worked value: 1572864 & 7168 is 0, so changedFlags equals 196608.
            int changedFlags = ((196608 << 3) & 7168) | 196608;
            IconButtonKt.IconButton(this.onClick, windowInsetsPadding, false, null, null, mediaLibraryIconLambda, composer, changedFlags, 28);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously emitted button in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
