/*
 * Runs one of five composable bodies chosen by index, with one shared static instance per index.
 * Every body follows the same order: skip if allowed, otherwise open a trace section when tracing
 * is on, compose, and close it. Indexes 1 and 2 draw nothing directly but wrap another
 * ComposableLambda in JavaComposables.Surface, so dialogSurface leads to the PermissionDetailView
 * of detailContent and rationaleSurface leads to the PermissionRationaleDialog of rationaleButton.
 */
package app.compose;

import com.bradelin.goplayer.R;
import ui.JavaComposables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.model.SerializerProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionLambda implements Function2 {

    public static final PermissionLambda detailContent = new PermissionLambda(0);
    public static final PermissionLambda dialogSurface = new PermissionLambda(1);
    public static final PermissionLambda rationaleSurface = new PermissionLambda(2);
    public static final PermissionLambda rationaleText = new PermissionLambda(3);
    public static final PermissionLambda rationaleButton = new PermissionLambda(4);

    /**
     * Selects the branch in invoke; 0 to 3 have their own case and every other value, 4 included,
     * runs the default rationale-dialog body.
     */
    public final int index;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (index) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Skipping needs the low two bits of changed to equal 2 and the composer to allow
                // it: changed 6 gives 6 & 3 = 2 and may skip, while 3 or 7 give 3 and always
                // compose. The same test opens every branch.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Tracing calls are paired: traceEventEnd below runs under the same check, and
                    // the id passed equals the key of this body's ComposableLambda in
                    // PermissionComposables or RationaleComposables.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1204205173, changed, -1, "com.bradelin.goplayer.core.ui.composables.ComposableSingletons$PermissionDetailViewKt.lambda$-1204205173.<anonymous> (PermissionDetailView.kt:64)");
                    }
                    // The permission name is inserted as the format argument of the string
                    // resource.
                    String message = StringResources_androidKt.stringResource(R.string.permission_item_details_message, new Object[]{"android.permission.READ_EXTERNAL_STORAGE"}, composer, 0);
                    // On first composition the slot holds Composer.Companion.getEmpty(), so a
                    // SerializerProvider(5) is created and stored; later recompositions return
                    // that same object, so PermissionDetailView keeps receiving one callback
                    // instance. The start and end group calls must stay balanced around it.
                    composer.startReplaceGroup(1849434622);
                    Object remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new SerializerProvider(5);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 callback = (Function0) remembered;
                    composer.endReplaceGroup();
                    PermissionDetailViewKt.PermissionDetailView(message, callback, composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1292747216, changed, -1, "com.bradelin.goplayer.core.ui.composables.ComposableSingletons$PermissionDetailViewKt.lambda$-1292747216.<anonymous> (PermissionDetailView.kt:63)");
                    }
                    // The Surface content is permissionItemLambda, whose body is detailContent,
                    // index 0.
                    JavaComposables.Surface(PermissionComposables.permissionItemLambda, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-342404404, changed, -1, "com.bradelin.goplayer.core.ui.composables.ComposableSingletons$PermissionRationaleDialogKt.lambda$-342404404.<anonymous> (PermissionRationaleDialog.kt:49)");
                    }
                    // The Surface content is rationaleDialogLambda, whose body is rationaleButton,
                    // handled by the default branch.
                    JavaComposables.Surface(RationaleComposables.rationaleDialogLambda, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1489861661, changed, -1, "com.bradelin.goplayer.core.ui.composables.ComposableSingletons$PermissionRationaleDialogKt.lambda$1489861661.<anonymous> (PermissionRationaleDialog.kt:27)");
                    }
                    // Shows the denied-permission hint string with no format arguments and no
                    // remembered state.
                    JavaComposables.Text(StringResources_androidKt.stringResource(R.string.permission_denied_permission_hint, composer, 0), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(85469287, changed, -1, "com.bradelin.goplayer.core.ui.composables.ComposableSingletons$PermissionRationaleDialogKt.lambda$85469287.<anonymous> (PermissionRationaleDialog.kt:50)");
                    }
                    // Same resource pattern as index 0, but with the denied-permission string.
                    String message = StringResources_androidKt.stringResource(R.string.permission_denied_permission, new Object[]{"android.permission.READ_EXTERNAL_STORAGE"}, composer, 0);
                    composer.startReplaceGroup(1849434622);
                    Object remembered = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (remembered == companion.getEmpty()) {
                        remembered = new SerializerProvider(5);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 callback = (Function0) remembered;
                    composer.endReplaceGroup();
                    // A second group with the same key has its own slot, so otherCallback is a
                    // separate SerializerProvider(5) from callback, created and reused the same
                    // way.
                    composer.startReplaceGroup(1849434622);
                    Object otherRemembered = composer.rememberedValue();
                    if (otherRemembered == companion.getEmpty()) {
                        otherRemembered = new SerializerProvider(5);
                        composer.updateRememberedValue(otherRemembered);
                    }
                    Function0 otherCallback = (Function0) otherRemembered;
                    composer.endReplaceGroup();
                    // The second argument is passed as null; the two remembered callbacks fill the
                    // next two parameters.
                    PermissionRationaleDialogKt.PermissionRationaleDialog(message, null, callback, otherCallback, composer, 3456);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    public PermissionLambda(int index) {
        this.index = index;
    }
}
