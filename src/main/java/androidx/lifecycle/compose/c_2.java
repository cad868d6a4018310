package androidx.lifecycle.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-mode callback like b, but without a key. Mode 0 calls LifecycleStartEffect and every other
 * mode calls LifecycleResumeEffect.
 */
public final class c_2 implements Function2 {
    // Selects which body invoke() runs.
    public final int a;
    public final LifecycleOwner b;
    public final Function1 c;
    public final int d;
    public final int e;

    public c_2(LifecycleOwner lifecycleOwner, Function1 effect, int flagsA, int flagsB, int mode) {
        this.a = mode;
        this.b = lifecycleOwner;
        this.c = effect;
        this.d = flagsA;
        this.e = flagsB;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.a) {
            case 0:
                Composer composer = (Composer) composerArg;
                // changedArg must be a non-null Integer.
                int changed = ((Integer) changedArg).intValue();
                int flagsA = this.d;
                int flagsB = this.e;
                LifecycleEffectKt.LifecycleStartEffect(this.b, this.c, composer, RecomposeScopeImplKt.updateChangedFlags(flagsA | 1), flagsB); return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                int flagsA2 = this.d;
                int flagsB2 = this.e;
                LifecycleEffectKt.LifecycleResumeEffect(this.b, this.c, composer2, RecomposeScopeImplKt.updateChangedFlags(flagsA2 | 1), flagsB2); return Unit.INSTANCE;
        }
    }
}
