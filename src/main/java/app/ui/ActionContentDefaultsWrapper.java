/*
 * Captures an action, a modifier, a highlight flag and two Compose bitmasks so that a later call
 * with a Composer can rerun ActionContent.contentWithDefaults with the same arguments. invoke
 * ignores its second argument, and each call returns Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContentDefaultsWrapper implements Function2 {
    public final Function0 action;
    public final Modifier.Companion modifier;
    public final boolean isHighlighted;
    public final int changedFlags;
    public final int defaultFlags;

    public ActionContentDefaultsWrapper(Function0 action,
                           Modifier.Companion modifier,
                           boolean isHighlighted,
                           int changedFlags,
                           int defaultFlags) {
        this.action = action;
        this.modifier = modifier;
        this.isHighlighted = isHighlighted;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Bit 0 of the stored changedFlags is set with | 1 before updateChangedFlags adjusts the
        // mask, while defaultFlags passes through untouched; e.g. stored flags 6 become 7 before
        // the update.
        ActionContent.contentWithDefaults(
                this.action,
                this.modifier,
                this.isHighlighted,
                (Composer) composerArg,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
