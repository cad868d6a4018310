package app.settings.medialibrary;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import playerpreferences.PlayerPreferencesScreens;

/**
 * Re-invokes one of three screen composables with the captured action. Kind 0 runs the preferences
 * page, 1 runs PreferencesScreens.preferencesScreen, and any other kind runs
 * PlayerPreferencesScreens.
 */
public final class ScreenContent implements Function2 {
    public final Function0 action;
    public final int changed;
    public final int kind;

    /**
     * The argument order is changed flags, then kind, then action.
     */
    public ScreenContent(int i, int i2, Function0 function0) {
        this.kind = i2;
        this.action = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
                case 0: {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Sets bit 0 of the captured flags before forwarding. The second argument must
                    // be a boxed Integer, but its value is unused.
                    PreferencesScreens.preferencesPage(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
                case 1: {
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).intValue();
                    PreferencesScreens.preferencesScreen(this.action, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
                default: {
                    Composer composer3 = (Composer) obj;
                    ((Integer) obj2).intValue();
                    PlayerPreferencesScreens.preferencesScreen(this.action, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
