package androidx.lifecycle.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-mode callback over two keys. Mode 0 calls LifecycleStartEffect and every other mode LifecycleResumeEffect.
 * Both get the same arguments.
 */
public final class h_2 implements Function2 {
    // Selects which body invoke() runs.
    public final int a;
    public final Object b;
    public final Object c;
    public final LifecycleOwner d;
    public final Function1 e;
    public final int f;
    public final int g;

    public h_2(Object key1, Object key2, LifecycleOwner lifecycleOwner, Function1 effect, int flagsA, int flagsB, int mode) {
        this.a = mode;
        this.b = key1;
        this.c = key2;
        this.d = lifecycleOwner;
        this.e = effect;
        this.f = flagsA;
        this.g = flagsB;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.a) {
            case 0:
                Composer composer = (Composer) composerArg;
                // changedArg must be a non-null Integer.
                int changed = ((Integer) changedArg).intValue();
                int flagsA = this.f;
                int flagsB = this.g;
                LifecycleEffectKt.LifecycleStartEffect(this.b, this.c, this.d, this.e, composer, RecomposeScopeImplKt.updateChangedFlags(flagsA | 1), flagsB); return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                int flagsA2 = this.f;
                int flagsB2 = this.g;
                LifecycleEffectKt.LifecycleResumeEffect(this.b, this.c, this.d, this.e, composer2, RecomposeScopeImplKt.updateChangedFlags(flagsA2 | 1), flagsB2); return Unit.INSTANCE;
        }
    }
}
