package androidx.lifecycle.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-mode callback over an array of keys. Mode 0 calls LifecycleStartEffect and every other mode
 * calls LifecycleResumeEffect.
 */
public final class e_2 implements Function2 {
    // Selects which body invoke() runs.
    public final int a;
    public final Object[] b;
    public final LifecycleOwner c;
    public final Function1 d;
    public final int e;
    public final int f;

    public e_2(Object[] keys, LifecycleOwner lifecycleOwner, Function1 effect, int flagsA, int flagsB, int mode) {
        this.a = mode;
        // The array is stored by reference, so later changes to its elements are seen when
        // invoke() runs.
        this.b = keys;
        this.c = lifecycleOwner;
        this.d = effect;
        this.e = flagsA;
        this.f = flagsB;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.a) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                Object[] keys = this.b;
                int flagsA = this.e;
                int flagsB = this.f;
                LifecycleEffectKt.LifecycleStartEffect(keys, this.c, this.d, composer, RecomposeScopeImplKt.updateChangedFlags(flagsA | 1), flagsB); return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                Object[] keys2 = this.b;
                int flagsA2 = this.e;
                int flagsB2 = this.f;
                LifecycleEffectKt.LifecycleResumeEffect(keys2, this.c, this.d, composer2, RecomposeScopeImplKt.updateChangedFlags(flagsA2 | 1), flagsB2); return Unit.INSTANCE;
        }
    }
}
