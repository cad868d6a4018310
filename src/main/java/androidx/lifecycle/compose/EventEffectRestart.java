package androidx.lifecycle.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Mode 0 treats d, e and f as event, owner and callback for LifecycleEventEffect. Every other mode
 * treats them as nav controller, graph and modifier for NavHost. The stored objects must match
 * the mode or the casts fail.
 */
public final class EventEffectRestart implements Function2 {
    // Selects which body invoke() runs.
    public final int mode;
    public final Object d;
    public final Object e;
    public final Object f;
    /**
     * flagsA gets bit 0 ORed in before updateChangedFlags on each restart; flagsB goes in as the
     * last int argument.
     */
    public final int flagsA;
    public final int flagsB;

    /**
     * The argument order differs from the field order: the first int goes to flagsA and the third
     * argument to flagsB, while event, owner and effect fill d, e and f.
     */
    public EventEffectRestart(int flagsA, Object event, int flagsB, Object owner, int mode, Object effect) {
        this.mode = mode;
        this.d = event;
        this.e = owner;
        this.f = effect;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // The caller's changed value is unboxed but not used; the restart relies on
                // flagsA.
                LifecycleEffectKt.LifecycleEventEffect((Lifecycle.Event) this.d, (LifecycleOwner) this.e, (Function0) this.f, composer, RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), this.flagsB); return Unit.INSTANCE;
            // Every mode other than 0 lands here. flagsB always gets 504 ORed in, so those bits
            // are set whatever was stored.
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                // NavHost(controller, graph, modifier) is hidden; the full one with the other arguments defaulted does the same.
                NavHostKt.NavHost((NavHostController) this.d, (NavGraph) this.e, (Modifier) this.f, null, null, null, null, null, null, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), this.flagsB | 504); return Unit.INSTANCE;
        }
    }
}
