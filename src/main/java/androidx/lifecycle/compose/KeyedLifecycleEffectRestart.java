/*
 * Re-runs a keyed lifecycle effect when Compose calls it back. Mode 0 restarts
 * LifecycleStartEffect and any other mode restarts LifecycleResumeEffect, both with the stored
 * key, owner and effect. The changed value is unboxed and then dropped, and the flags come from
 * the stored fields.
 */
package androidx.lifecycle.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable restart callback with two modes. Mode 0 calls LifecycleStartEffect and every other
 * mode calls LifecycleResumeEffect. Both get the same stored key, owner, effect and flags, plus the
 * caller's changed value.
 */
public final class KeyedLifecycleEffectRestart implements Function2 {
    // Selects which body invoke() runs.
    public final int mode;
    public final Object key;
    public final LifecycleOwner lifecycleOwner;
    public final Function1 effect;
    public final int flagsA;
    /**
     * Passed on unchanged as the last argument, whereas flagsA has bit 0 set first.
     */
    public final int flagsB;

    public KeyedLifecycleEffectRestart(Object key, LifecycleOwner lifecycleOwner, Function1 effect, int flagsA, int flagsB, int mode) {
        this.mode = mode;
        this.key = key;
        this.lifecycleOwner = lifecycleOwner;
        this.effect = effect;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Unused, but a changed value that is not an Integer still throws here.
                int changed = ((Integer) changedArg).intValue();
                LifecycleEffectKt.LifecycleStartEffect(this.key, this.lifecycleOwner, this.effect, composer, RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), this.flagsB); return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                // Reached for mode 1 and for any other nonzero mode, including negative values.
                LifecycleEffectKt.LifecycleResumeEffect(this.key, this.lifecycleOwner, this.effect, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), this.flagsB); return Unit.INSTANCE;
        }
    }
}
