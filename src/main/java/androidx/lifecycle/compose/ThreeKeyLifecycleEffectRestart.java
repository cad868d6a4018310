package androidx.lifecycle.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Three-mode callback. Modes 0 and 1 pass b, c and d as opaque objects and cast e to
 * LifecycleOwner. Every other mode casts b, c, d and e to nav controller, String route, Modifier
 * and String for NavHost.
 */
public final class ThreeKeyLifecycleEffectRestart implements Function2 {
    // Selects which body invoke() runs.
    public final int mode;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Function1 f;
    public final int flagsA;
    public final int flagsB;

    /**
     * The parameter names fit only the NavHostKt mode. In modes 0 and 1 the title slot must hold a
     * LifecycleOwner, or the cast fails.
     */
    public ThreeKeyLifecycleEffectRestart(Object navController, Object route, Object modifier, Object title, Function1 effect, int flagsA, int flagsB, int mode) {
        this.mode = mode;
        this.b = navController;
        this.c = route;
        this.d = modifier;
        this.e = title;
        this.f = effect;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only modes 0 and 1 reach the lifecycle effects. Any other value runs NavHost, where b,
        // c, d and e must match its casts or it throws ClassCastException.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // The effect and both flag values are passed unchanged along with the caller's
                // changed value.
                LifecycleEffectKt.LifecycleStartEffect(this.b, this.c, this.d, (LifecycleOwner) this.e, this.f, composer, RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), this.flagsB); return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                // The arguments are the same as in mode 0. e must be a LifecycleOwner, while b, c
                // and d may be any object, including null.
                LifecycleEffectKt.LifecycleResumeEffect(this.b, this.c, this.d, (LifecycleOwner) this.e, this.f, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), this.flagsB); return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                int changed3 = ((Integer) changedArg).intValue();
                // NavHost(controller, start, modifier, route, builder) is hidden; the full one with the other arguments defaulted does the same.
                NavHostKt.NavHost((NavHostController) this.b, (String) this.c, (Modifier) this.d, null, (String) this.e, null, null, null, null, null, this.f, composer3, RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1) & 1023, 0, (this.flagsB & 4) | (this.flagsB & 8) << 1 | 1000); return Unit.INSTANCE;
        }
    }
}
