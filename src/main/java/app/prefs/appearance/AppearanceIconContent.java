/*
 * Draws the back-arrow icon for the appearance preferences screen, with the localized
 * navigate-back text as its content description. The body keeps no state, so a single shared
 * instance serves every call.
 */
package app.prefs.appearance;

import compose.calls.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.icons.SettingsIcons;

import com.bradelin.goplayer.R;

public final class AppearanceIconContent implements Function2 {
    public static final AppearanceIconContent instance = new AppearanceIconContent();

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        final int changed = ((Number)changedArg).intValue();
        // Draws unless the low two bits of changed equal 2 and the composer is skipping. For
        // example, changed 2 gives (2 & 3) ^ 2 = 0, so a skipping composer jumps to the group end,
        // while changed 3 gives 1 and draws.
        if (((changed & 0x3) ^ 0x2) != 0x0 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1326392908, changed, -1, "com.example.app.settings.screens.appearance.ComposableSingletons$AppearancePreferencesScreenKt.lambda$-1326392908.<anonymous> (AppearancePreferencesScreen.kt:60)");
            }
            IconKt.Icon_ww6aTOc(SettingsIcons.arrowBack, StringResources_androidKt.stringResource(R.string.navigate_back_content_description, composer, 0), null, 0L, composer, 0, 12);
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
