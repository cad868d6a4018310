/*
 * Composable content for the picker's floating action button. On each run that is not skipped it
 * checks showFloatingButton and the permission status. Only when both pass does it fetch a cached
 * FabClickAction, built from the preferences, the folder and video results and the play callback,
 * and pass it to the button with a fixed icon. The action is rebuilt only when one of those inputs
 * changes.
 */
package app.picker.ui;

import ui.JavaComposables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import app.picker.model.ListResult;
import app.picker.model.Result;

import preferences.ActionHolder;

/**
 * Floating button that shows nothing unless both the preferences' flag and the permission check allow it.
 */
public final class MediaPickerFabContent implements kotlin.jvm.functions.Function2 {
    public final ActionHolder preferences;
    public final com.google.accompanist.permissions.PermissionState permission;
    public final ListResult folders;
    public final Result videos;
    public final kotlin.jvm.functions.Function1 onPlayVideo;

    public MediaPickerFabContent(ActionHolder preferences, com.google.accompanist.permissions.PermissionState permission, ListResult folders, Result videos, kotlin.jvm.functions.Function1 onPlayVideo) {
        this.preferences = preferences;
        this.permission = permission;
        this.folders = folders;
        this.videos = videos;
        this.onPlayVideo = onPlayVideo;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body is skipped when the change mask reports no changes and the composer allows
        // skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(326800657, changed, -1, "com.bradelin.goplayer.feature.videopicker.screens.media.MediaPickerScreen.<anonymous> (MediaPickerScreen.kt:247)");
            }
            // The hidden branch only closes the trace, so no group or remembered value is created
            // while the button is hidden.
            if (!this.preferences.showFloatingButton || !com.google.accompanist.permissions.PermissionsUtilKt.isGranted(this.permission.getStatus())) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.startReplaceGroup(-1224400529);
                // The non-short-circuit | makes every comparison run, so each input's current
                // value is recorded even when an earlier one already changed.
                boolean changedInstance = composer.changedInstance(this.preferences) | composer.changedInstance(this.folders) | composer.changedInstance(this.videos) | composer.changed(this.onPlayVideo);
                Object rememberedValue = composer.rememberedValue();
                // The click action is rebuilt when any of the four inputs changed, or on the first
                // run while the slot still holds the empty marker.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    Object clickAction = new FabClickAction(this.preferences, this.folders, this.videos, this.onPlayVideo);
                    composer.updateRememberedValue(clickAction);
                    rememberedValue = clickAction;
                }
                composer.endReplaceGroup();
                JavaComposables.FloatingActionButton(
                        (kotlin.jvm.functions.Function0) rememberedValue,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        ActionContent.fabIcon,
                        composer,
                        12582912,
                        126
                );
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
