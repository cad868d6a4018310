package j4;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * R8-merged static helpers: the speed panel's rounding, and kotlin's {@code lazy(mode, initializer)}
 * (AdPriorityResponseModel's child serializers).
 */
public final class k {
    private k() {
    }

    public static float w(float value) {
        return Math.round(value * 10f) / 10f;
    }

    public static <T> Lazy<T> t(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }
}
