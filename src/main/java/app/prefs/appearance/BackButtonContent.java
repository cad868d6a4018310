/*
 * Draws an icon button that runs the stored navigate-up action when clicked and uses
 * AppearanceIconLambda.composable as its content. The button is padded only by the start side of
 * the safe-drawing insets, which keeps it clear of system bars and cutouts on that edge. Like the
 * icon body, it skips itself when nothing has changed.
 */
package app.prefs.appearance;

import androidx.compose.foundation.layout.WindowInsets;
import compose.calls.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import compose.calls.WindowInsetsSides;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import navigation.NavigateUp;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class BackButtonContent implements Function2 {
    /**
     * Handed straight to IconButton as its click handler; this class never calls it itself.
     */
    public final NavigateUp onClick;

    public BackButtonContent(final NavigateUp onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        final int changed = ((Number)changedArg).intValue();
        // Same skip test as the icon body: only changed values whose low bits are 2, on a skipping
        // composer, jump to the group end.
        if (((changed & 0x3) ^ 0x2) != 0x0 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(86206065, changed, -1, "com.example.app.settings.screens.appearance.AppearancePreferencesScreen.<anonymous>.<anonymous> (AppearancePreferencesScreen.kt:56)");
            }
            // only_bOOhFvg keeps just the start side of the insets, so in a right-to-left layout
            // the padding lands on the right edge.
            IconButtonKt.IconButton(this.onClick, WindowInsetsPaddingKt.windowInsetsPadding((Modifier)Modifier.Companion, WindowInsetsKt.only_bOOhFvg(WindowInsets_androidKt.getSafeDrawing(WindowInsets.Companion, (Composer)composer, 6), WindowInsetsSides.Companion.getStart_JoeWqyM())), false, null, null, AppearanceIconLambda.composable, composer, 196608, 28);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
