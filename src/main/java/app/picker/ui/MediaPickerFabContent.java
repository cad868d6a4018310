package app.picker.ui;

import ui.JavaComposables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import app.picker.model.ListResult;
import app.picker.model.Result;

import preferences.ActionHolder;

/**
 * Floating button that shows nothing unless both the holder's flag and the status check allow it.
 */
public final class MediaPickerFabContent implements kotlin.jvm.functions.Function2 {
    public final ActionHolder state;
    public final com.google.accompanist.permissions.PermissionState status;
    public final ListResult actions;
    public final Result options;
    public final kotlin.jvm.functions.Function1 onClick;

    public MediaPickerFabContent(ActionHolder state, com.google.accompanist.permissions.PermissionState status, ListResult actions, Result options, kotlin.jvm.functions.Function1 onClick) {
        this.state = state;
        this.status = status;
        this.actions = actions;
        this.options = options;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(326800657, intValue, -1, "com.bradelin.goplayer.feature.videopicker.screens.media.MediaPickerScreen.<anonymous> (MediaPickerScreen.kt:247)");
            }
            // When hidden, the trace still has to be closed here, since the other branch closes
            // its own.
            if (!this.state.showFloatingButton || !com.google.accompanist.permissions.PermissionsUtilKt.isGranted(this.status.getStatus())) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.startReplaceGroup(-1224400529);
                // Bitwise OR, not short-circuit, so every changed call runs and the composer's
                // slot reads stay in step.
                boolean changedInstance = composer.changedInstance(this.state) | composer.changedInstance(this.actions) | composer.changedInstance(this.options) | composer.changed(this.onClick);
                ActionHolder actionHolder = this.state;
                ListResult listResult = this.actions;
                Result result = this.options;
                kotlin.jvm.functions.Function1 clickHandler = this.onClick;
                Object rememberedValue = composer.rememberedValue();
                // The click action is rebuilt only on a changed input or when nothing is
                // remembered yet; otherwise the same instance is reused and the button sees no new
                // callback.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    Object clickAction = new FabClickAction(actionHolder, listResult, result, clickHandler);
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
