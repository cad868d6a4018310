/*
 * Stores the arguments of one of two composable calls so that the call can be replayed with a
 * Composer. The Modifier.Companion constructor sets mode 0, which leads invoke to
 * ActionContent.content; the Font constructor sets mode 1, which leads to ContentWrapper.fontItem.
 * Either way the second argument of invoke is ignored and Unit is returned.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import prefs.Font;
import app.subtitle.pref.ContentWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContentWrapper implements Function2 {
    /**
     * Holds a Modifier.Companion in mode 0 and a Font in mode 1; invoke casts it back to match the
     * mode.
     */
    public final Object modifier;
    public final Function0 action;
    public final boolean enabled;
    public final int changedFlags;
    // Selects which composable this lambda invokes
    public final int mode;

    public ActionContentWrapper(
            Function0 action,
            Modifier.Companion modifier,
            boolean enabled,
            int changedFlags) {
        this.mode = 0;
        this.action = action;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    public ActionContentWrapper(Font font,
                            Function0 action,
                            boolean enabled,
                            int changedFlags) {
        this.mode = 1;
        this.modifier = font;
        this.action = action;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only mode 1 takes the font branch; every other value falls through to
        // ActionContent.content. In both branches the stored flags get bit 0 set before
        // updateChangedFlags.
        switch (mode) {
            case 1 -> {
                ContentWrapper.fontItem(
                        (Font) this.modifier,
                        this.action,
                        this.enabled,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
                );
                return Unit.INSTANCE;
            }
        }
        ActionContent.content(
                this.action,
                (Modifier.Companion) this.modifier,
                this.enabled,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
