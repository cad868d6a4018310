/*
 * Captures the arguments of one SwitchRow.show call so it can be composed again as a Function2
 * that takes a Composer and a changed value.
 */
package app.compose;

import androidx.annotation.NonNull;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.ui.components.SwitchRow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableBlock implements Function2 {

    public final boolean enabled;
    public final String label;
    public final boolean checked;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final ComposableLambda content;
    /**
     * Flags from the original call; invoke passes these on instead of the changed argument it
     * receives.
     */
    public final int changedFlags;

    public ComposableBlock(boolean enabled, @NonNull String label, boolean checked,
                    @NonNull Function0 onDismiss, @NonNull Function0 onConfirm, @NonNull ComposableLambda content, int changedFlags) {
        this.enabled = enabled;
        this.label = label;
        this.checked = checked;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @NonNull
    @Override
    public Object invoke(Object composerArg, @NonNull Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is only cast and dropped; changedFlags with its lowest bit
        // set, e.g. 4 becoming 5, goes through updateChangedFlags, and Compose treats that bit as
        // a request to recompose rather than skip.
        SwitchRow.show(enabled, label, checked, onDismiss, onConfirm, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
