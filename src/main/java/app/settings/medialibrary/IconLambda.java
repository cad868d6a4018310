/*
 * Renders a back-arrow icon with a content description from string resources, as a composable body
 * shared by two screens. The kind field picks the branch: 0 for the folder screen, and any other
 * value for the media library screen. Both branches draw the same icon and text and differ only in
 * the trace key they report.
 */
package app.settings.medialibrary;

import compose.calls.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.bradelin.goplayer.R;
import app.icons.SettingsIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    /**
     * Kind 0 instance, wrapped by FolderPreferencesLambdas.folderIconLambda.
     */
    public static final IconLambda folderIconInstance = new IconLambda(0);
    /**
     * Kind 1 instance; no case matches 1, so it runs the default branch. It is wrapped by
     * MediaLibraryLambdas.mediaLibraryIconLambda.
     */
    public static final IconLambda mediaLibraryIconInstance = new IconLambda(1);
    public final int kind;

    public IconLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
                case 0: {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // Runs unless the low two bits of changed are 2 and the composer is skipping,
                    // in which case the whole group is skipped.
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-612808844, changed, -1, "com.example.goplayer.settings.screens.medialibrary.ComposableSingletons$FolderPreferencesScreenKt.lambda$-612808844.<anonymous> (FolderPreferencesScreen.kt:54)");
                        }
                        // The content description is read from string resources through the
                        // composer each time this branch runs.
                        IconKt.Icon_ww6aTOc(SettingsIcons.arrowBack, StringResources_androidKt.stringResource(R.string.navigate_back_content_description, composer, 0), null, 0L, composer, 0, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
                // Catches every kind other than 0, not only 1.
                default: {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(748768032, changed, -1, "com.example.goplayer.settings.screens.medialibrary.ComposableSingletons$MediaLibraryPreferencesScreenKt.lambda$748768032.<anonymous> (MediaLibraryPreferencesScreen.kt:62)");
                        }
                        IconKt.Icon_ww6aTOc(SettingsIcons.arrowBack, StringResources_androidKt.stringResource(R.string.navigate_back_content_description, composer, 0), null, 0L, composer, 0, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
