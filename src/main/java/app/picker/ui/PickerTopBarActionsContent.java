/*
 * Adapts PickerTopBarActions to the Function3 shape of a RowScope content lambda. invoke casts the
 * scope and composer, unboxes the changed flags and returns Unit.
 */
package app.picker.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Runs {@link PickerTopBarActions} as the top bar's actions slot (a RowScope content lambda). */
public final class PickerTopBarActionsContent implements Function3 {
    public final PickerTopBarActions actions;

    public PickerTopBarActionsContent(PickerTopBarActions actions) {
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The arguments must be a RowScope, a Composer and a Number, or the casts throw.
        this.actions.invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
