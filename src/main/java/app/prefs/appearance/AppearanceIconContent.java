package app.prefs.appearance;

import compose.calls.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.icons.SettingsIcons;

/**
 * Draws the back icon; a single shared instance is used, and it holds no state.
 */
public final class AppearanceIconContent implements Function2 {
    public static final AppearanceIconContent instance = new AppearanceIconContent();

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int changed = ((Number)o2).intValue();
        // Drawn unless the low two changed bits equal 2 and the composer can skip.
        if (((changed & 0x3) ^ 0x2) != 0x0 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1326392908, changed, -1, "com.example.app.settings.screens.appearance.ComposableSingletons$AppearancePreferencesScreenKt.lambda$-1326392908.<anonymous> (AppearancePreferencesScreen.kt:60)");
            }
            // The string resource ID supplies the icon's content description.
            IconKt.Icon_ww6aTOc(SettingsIcons.arrowBack, StringResources_androidKt.stringResource(2131886472, composer, 0), null, 0L, composer, 0, 12);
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
