/*
 * Keeps one lifecycle effect call that has no keys, so Compose can run it again on recomposition.
 * invoke casts its first argument to the Composer and replays the call with the stored owner,
 * effect and flags. mode decides whether the start or the resume effect is called.
 */
package androidx.lifecycle.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-mode callback like KeyedLifecycleEffectRestart, but without a key. Mode 0 calls LifecycleStartEffect and every other
 * mode calls LifecycleResumeEffect.
 */
public final class LifecycleEffectRestart implements Function2 {
    // Selects which body invoke() runs.
    public final int mode;
    /**
     * The owner whose lifecycle events drive the effect; it is passed as given on every replay.
     */
    public final LifecycleOwner lifecycleOwner;
    public final Function1 effect;
    public final int flagsA;
    public final int flagsB;

    public LifecycleEffectRestart(LifecycleOwner lifecycleOwner, Function1 effect, int flagsA, int flagsB, int mode) {
        this.mode = mode;
        this.lifecycleOwner = lifecycleOwner;
        this.effect = effect;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A mode of 0 runs the start effect; every other value, negative ones included, runs the
        // resume effect.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // The stored flagsA gets its lowest bit set and goes through updateChangedFlags
                // before use as the changed mask; flagsB is passed as it was stored.
                LifecycleEffectKt.LifecycleStartEffect(this.lifecycleOwner, this.effect, composer, RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), this.flagsB); return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                LifecycleEffectKt.LifecycleResumeEffect(this.lifecycleOwner, this.effect, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), this.flagsB); return Unit.INSTANCE;
        }
    }
}
