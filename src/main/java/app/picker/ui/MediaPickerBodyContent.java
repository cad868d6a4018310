package app.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import composables.MediaListComposables;
import feature.videopicker.composables.VideoListComposables;

import kotlin.Unit;

import app.picker.model.ListResult;
import app.picker.model.Result;

import preferences.ActionHolder;

/**
 * Chooses between the list layout and the other media layout from the holder's useListLayout flag.
 */
public final class MediaPickerBodyContent implements kotlin.jvm.functions.Function2 {
    public final ActionHolder state;
    public final ListResult actions;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final Result options;
    public final kotlin.jvm.functions.Function1 onLongPress;
    public final kotlin.jvm.functions.Function2 emptyContent;
    public final kotlin.jvm.functions.Function1 onRefresh;
    public final kotlin.jvm.functions.Function1 onScroll;

    public MediaPickerBodyContent(ActionHolder state, ListResult actions, kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function1 onSelect, Result options, kotlin.jvm.functions.Function1 onLongPress, kotlin.jvm.functions.Function2 emptyContent, kotlin.jvm.functions.Function1 onRefresh, kotlin.jvm.functions.Function1 onScroll) {
        this.state = state;
        this.actions = actions;
        this.onItemClick = onItemClick;
        this.onSelect = onSelect;
        this.options = options;
        this.onLongPress = onLongPress;
        this.emptyContent = emptyContent;
        this.onRefresh = onRefresh;
        this.onScroll = onScroll;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // As elsewhere, unchanged input bits with skipping allowed reuse the last output.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(47566487, intValue, -1, "com.bradelin.goplayer.feature.videopicker.screens.media.MediaPickerScreen.<anonymous>.<anonymous>.<anonymous> (MediaPickerScreen.kt:305)");
            }
            if (this.state.useListLayout) {
                // Each branch uses its own group key, so flipping the layout drops the other
                // branch's remembered state instead of reusing it.
                composer.startReplaceGroup(-285929632);
                MediaListComposables.MediaList(this.actions, this.state, this.onItemClick, this.onSelect, composer, 0);
                composer.endReplaceGroup();
            } else {
                // Options and the long press, empty, refresh and scroll handlers are used only
                // here; the list branch never sees them.
                composer.startReplaceGroup(-285623662);
                kotlin.jvm.functions.Function2 emptyContent = this.emptyContent;
                VideoListComposables.MediaContent(this.options, this.state, this.onLongPress, emptyContent, this.onRefresh, this.onScroll, composer, 0);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
