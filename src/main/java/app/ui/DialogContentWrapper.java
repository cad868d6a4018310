/*
 * Captures every argument of DialogComponents.dialog plus two flag words, and replays that call
 * when invoked with a Composer. It has one fixed target, so each field keeps its real type and
 * only the two invoke arguments are cast.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DialogContentWrapper implements Function2 {
    public final Function0 onDismissRequest;
    public final ComposableLambda dialogTitle;
    public final ComposableLambda dialogText;
    public final Modifier dialogModifier;
    public final ComposableLambda confirmButton;
    public final ComposableLambda dismissButton;
    public final DialogProperties dialogProperties;
    public final int changed;
    public final int changedExtra;

    public DialogContentWrapper(Function0 onDismissRequest, ComposableLambda dialogTitle, ComposableLambda dialogText, Modifier dialogModifier, ComposableLambda confirmButton, ComposableLambda dismissButton, DialogProperties dialogProperties, int changed, int changedExtra) {
        this.onDismissRequest = onDismissRequest;
        this.dialogTitle = dialogTitle;
        this.dialogText = dialogText;
        this.dialogModifier = dialogModifier;
        this.confirmButton = confirmButton;
        this.dismissButton = dismissButton;
        this.dialogProperties = dialogProperties;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags come from the captured changed with bit 0 set. changedExtra is forwarded exactly
        // as captured.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DialogComponents.dialog(this.onDismissRequest, this.dialogTitle, this.dialogText, this.dialogModifier, this.confirmButton, this.dismissButton, this.dialogProperties, composer, flags, this.changedExtra);
        return Unit.INSTANCE;
    }
}
