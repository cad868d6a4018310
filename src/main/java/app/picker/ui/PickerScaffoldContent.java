package app.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import ui.IconButtonContent;
import ui.TopAppBarWrapper;

/**
 * Builds the top bar; every field is only forwarded to the navigation and actions lambdas.
 */
public final class PickerScaffoldContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onAction;
    public final boolean showFab;
    public final kotlin.jvm.functions.Function0 onFabClick;
    public final boolean hasSelection;
    public final String title;
    public final int selectionCount;
    public final kotlin.jvm.functions.Function0 onSelectAll;
    public final MutableState selectionState;
    public final int tabIndex;

    public PickerScaffoldContent(kotlin.jvm.functions.Function0 onAction, boolean showFab, kotlin.jvm.functions.Function0 onFabClick, boolean hasSelection, String title, int selectionCount, kotlin.jvm.functions.Function0 onSelectAll, MutableState selectionState, int tabIndex) {
        this.onAction = onAction;
        this.showFab = showFab;
        this.onFabClick = onFabClick;
        this.hasSelection = hasSelection;
        this.title = title;
        this.selectionCount = selectionCount;
        this.onSelectAll = onSelectAll;
        this.selectionState = selectionState;
        this.tabIndex = tabIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Same skip rule as the other content lambdas: unchanged input bits with skipping allowed
        // keep the previous output.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1235527410, intValue, -1, "com.bradelin.goplayer.feature.videopicker.screens.media.MediaPickerScreen.<anonymous> (MediaPickerScreen.kt:187)");
            }
            boolean hasSelection = this.hasSelection;
            String title = this.title;
            int selectionCount = this.selectionCount;
            kotlin.jvm.functions.Function0 onSelectAll = this.onSelectAll;
            MutableState selectionState = this.selectionState;
            int tabIndex = this.tabIndex;
            // The title shown comes from a string resource, not this.title, which only reaches the
            // actions. Both lambdas are remembered under fixed keys, so they survive
            // recomposition; the keys must not collide within this group.
            TopAppBarWrapper.TopBar(StringResources_androidKt.stringResource(2131886112, composer, 0), null, ComposableLambdaKt.rememberComposableLambda(346103240, true, new IconButtonContent(this.onAction, 7), composer, 54), ComposableLambdaKt.rememberComposableLambda(2490865, true, new PickerTopBarActionsContent(new PickerTopBarActions(this.showFab, this.onFabClick, hasSelection, title, selectionCount, onSelectAll, selectionState, tabIndex)), composer, 54), null, composer, 3456);
            // Must pair with traceEventStart above on every path.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
