/*
 * A Compose content lambda that draws one rounded icon and picks it by kind. Kind 1 draws the play
 * arrow labelled "Play", and every other kind draws the vertical "More" icon. fabIcon wraps a
 * kind-1 instance as a ComposableLambda, and the no-argument constructor yields kind 0.
 */
package app.picker.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.MoreVertKt;
import androidx.compose.material.icons.rounded.PlayArrowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.JavaComposables;

/**
 * Icon contents of the picker: an instance draws the menu ("More") icon of the top bar;
 * {@link #fabIcon} is the floating button's play icon.
 */
public final class ActionContent implements Function2 {
    public static final ComposableLambda fabIcon = ComposableLambdaKt.composableLambdaInstance(-1521478209, false, new ActionContent(1));

    /**
     * Only the value 1 selects the play icon.
     */
    public final int kind;

    public ActionContent() {
        this(0);
    }

    public ActionContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // A low two bits of 2 in changed mean no input changed. If the composer may also skip, the
        // last output is kept by jumping to the group's end.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.kind == 1) {
            JavaComposables.Icon(PlayArrowKt.getPlayArrow(Icons.Rounded.INSTANCE), "Play", composer, 48);
        } else {
            JavaComposables.Icon(MoreVertKt.getMoreVert(Icons.Rounded.INSTANCE), "More", composer, 48);
        }
        // Unit is returned because Function2 needs an object result.
        return Unit.INSTANCE;
    }
}
