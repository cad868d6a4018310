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
public final class b implements Function2 {
    // Selects which body invoke() runs.
    public final int a;
    public final Object b;
    public final LifecycleOwner c;
    public final Function1 d;
    public final int e;
    public final int f;

    public b(Object key, LifecycleOwner lifecycleOwner, Function1 effect, int flagsA, int flagsB, int mode) {
        this.a = mode;
        this.b = key;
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
                // changedArg must be a non-null Integer; anything else throws here before the
                // effect is called.
                int changed = ((Integer) changedArg).intValue();
                int flagsA = this.e;
                int flagsB = this.f;
                LifecycleEffectKt.LifecycleStartEffect(this.b, this.c, this.d, composer, RecomposeScopeImplKt.updateChangedFlags(flagsA | 1), flagsB); return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                int flagsA2 = this.e;
                int flagsB2 = this.f;
                LifecycleEffectKt.LifecycleResumeEffect(this.b, this.c, this.d, composer2, RecomposeScopeImplKt.updateChangedFlags(flagsA2 | 1), flagsB2); return Unit.INSTANCE;
        }
    }
}
