package androidx.lifecycle.compose;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;

import functions.Function1;
import functions.Function2;

/**
 * Two-mode callback over two keys. Mode 0 calls LifecycleEffectKt.k and every other mode calls b.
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
                return LifecycleEffectKt.k(this.b, this.c, this.d, this.e, flagsA, flagsB, composer, changed);
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                int flagsA2 = this.f;
                int flagsB2 = this.g;
                return LifecycleEffectKt.b(this.b, this.c, this.d, this.e, flagsA2, flagsB2, composer2, changed2);
        }
    }
}
