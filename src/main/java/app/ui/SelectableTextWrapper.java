/*
 * Replays one of two selectable composables with a Composer, chosen by the mode passed to the
 * constructor. Mode 0 draws SelectableTextContent.content from a String and a Function0; any other
 * mode draws ItemContent.content from a MediaWithDetails and an ActionHolder. The second argument
 * of invoke is ignored and Unit is returned.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import preferences.ActionHolder;
import relation.MediaWithDetails;
import feature.videopicker.composables.ItemContent;
import java.io.Serializable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectableTextWrapper implements Function2 {
    /**
     * A String in mode 0 and a MediaWithDetails otherwise.
     */
    public final Serializable value;
    public final boolean enabled;
    /**
     * A Function0 in mode 0 and an ActionHolder otherwise.
     */
    public final Object action;
    /**
     * Cast to Modifier.Companion in mode 0, and passed as a plain Modifier otherwise.
     */
    public final Modifier modifier;
    public final int changedFlags;
    // Selects which composable this lambda invokes
    public final int mode;

    public SelectableTextWrapper(
            Serializable value,
            boolean enabled,
            Object action,
            Modifier modifier,
            int changedFlags, int mode) {
        // The caller must pass a mode that matches the runtime types of value and action, or
        // the casts in invoke fail.
        this.mode = mode;
        this.value = value;
        this.enabled = enabled;
        this.action = action;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (mode) {
            case 0 -> SelectableTextContent.content(
                    (String) this.value,
                    this.enabled,
                    (Function0) this.action,
                    (Modifier.Companion) this.modifier,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
            );
            // Any mode but 0 lands here, e.g. 1 or -1, with value cast to MediaWithDetails by way
            // of Object.
            default -> ItemContent.content(
                    (MediaWithDetails) (Object) this.value,
                    this.enabled,
                    (ActionHolder) this.action,
                    this.modifier,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
            );
        }
        return Unit.INSTANCE;
    }
}
