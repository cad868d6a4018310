/*
 * Draws the folder screen's back button as a composable body. It reads the composer and changed
 * flags, skips when Compose reports nothing changed, and otherwise emits an IconButton wired to
 * the stored click handler. The button's icon comes from the shared folderIconLambda, and its
 * modifier applies window-inset padding built from the safe-drawing insets and the start side.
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

/* compiled from: FolderPreferencesScreen.kt */
public final class FolderBackButtonContent implements Function2 {
    /**
     * Passed unchanged to IconButton as its click action on every run that is not skipped.
     */
    public final NavigateUp onClick;

    public FolderBackButtonContent(NavigateUp onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping; any other value, such as 0 or 1, runs it.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1002551985, changed, -1, "com.example.goplayer.settings.screens.medialibrary.FolderPreferencesScreen.<anonymous>.<anonymous> (FolderPreferencesScreen.kt:50)");
            }
            Modifier windowInsetsPadding = WindowInsetsPaddingKt.windowInsetsPadding(Modifier.Companion, WindowInsetsKt.only_bOOhFvg(WindowInsets_androidKt.getSafeDrawing(WindowInsets.Companion, composer, 6), WindowInsetsSides.Companion.getStart_JoeWqyM()));
            Function2 folderIconLambda = FolderPreferencesLambdas.folderIconLambda;
            // Evaluates to 196608, since 196608 << 3 is 1572864 and that ANDed with 7168 gives 0.
            int changedFlags = ((196608 << 3) & 7168) | 196608;
            IconButtonKt.IconButton(this.onClick, windowInsetsPadding, false, null, null, folderIconLambda, composer, changedFlags, 28);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
