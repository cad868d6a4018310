/*
 * Replays a top bar call: when invoked with a composer, it calls the chosen top bar again with the
 * captured action and changed flags.
 */
package app.settings.medialibrary;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import playerpreferences.PlayerPreferencesScreens;

/**
 * Re-invokes one of three screen composables with the captured action. Kind 0 runs
 * PreferencesScreens.folderTopBar, 1 runs PreferencesScreens.mediaLibraryTopBar, and any other kind runs
 * PlayerPreferencesScreens.playerTopBar.
 */
public final class ScreenContent implements Function2 {
    public final Function0 action;
    /**
     * Flags from the first call, reused on every replay so the rerun gets the same inputs.
     */
    public final int changed;
    public final int kind;

    /**
     * Arguments come in changed, kind, action order, which differs from the order of the fields.
     */
    public ScreenContent(int changed, int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
                case 0: {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // The low bit is forced on before the flags are passed on, so changed 6
                    // becomes 7.
                    PreferencesScreens.folderTopBar(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
                case 1: {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    PreferencesScreens.mediaLibraryTopBar(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
                default: {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    PlayerPreferencesScreens.playerTopBar(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
