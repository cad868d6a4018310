package app.model;

import X3.g0_2;
import X3.u0_2;

import prefs.DecoderPriority;
import prefs.DoubleTapGesture;
import prefs.Font;
import prefs.FastSeek;
import prefs.Resume;
import prefs.ScreenOrientation;
import prefs.SortBy;
import prefs.SortOrder;
import prefs.ThemeConfig;
import prefs.VideoZoom;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation.internal.NavBackStackEntryImpl;
import androidx.room.TriggerBasedInvalidationTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A single Function0 whose kind picks what invoke returns: serializers for kinds 0 to 21 and
 * framework helpers for 22 to 28.
 */
public final class SerializerProvider implements Function0 {

    public final int kind;

    public SerializerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind numbers are referenced from elsewhere, so reordering the cases changes what callers
        // receive.
        switch (kind) {
            case 0:
                return new X3.d_2(BannerAdModelSerializer.INSTANCE);
            case 1:
                return new X3.d_2(u0_2.a);
            case 2:
                return new X3.d_2(X3.U_2.a);
            case 3:
                return new X3.d_2(u0_2.a);
            case 4:
                return new X3.d_2(u0_2.a);
            case 5:
                // Kind 5 returns Unit rather than a serializer.
                return Unit.INSTANCE;
            case 6:
                // Enum serializers are keyed by fully qualified name, so renaming either the name
                // string or the enum breaks decoding of stored values.
                return g0_2.e("com.bradelin.goplayer.core.model.SortBy", SortBy.values());
            case 7:
                return g0_2.e("com.bradelin.goplayer.core.model.SortOrder", SortOrder.values());
            case 8:
                return g0_2.e("com.bradelin.goplayer.core.model.ThemeConfig", ThemeConfig.values());
            case 9:
                return new X3.d_2(u0_2.a);
            case 10:
                return g0_2.e("com.bradelin.goplayer.core.model.Resume", Resume.values());
            case 11:
                return g0_2.e("com.bradelin.goplayer.core.model.FastSeek", FastSeek.values());
            case 12:
                return g0_2.e("com.bradelin.goplayer.core.model.ScreenOrientation", ScreenOrientation.values());
            case 13:
                return g0_2.e("com.bradelin.goplayer.core.model.VideoZoom", VideoZoom.values());
            case 14:
                return g0_2.e("com.bradelin.goplayer.core.model.DoubleTapGesture", DoubleTapGesture.values());
            case 15:
                return g0_2.e("com.bradelin.goplayer.core.model.Font", Font.values());
            case 16:
                return g0_2.e("com.bradelin.goplayer.core.model.DecoderPriority", DecoderPriority.values());
            case 17:
                return Y3.D_2.b;
            case 18:
                return Y3.w_2.b;
            case 19:
                return Y3.t_2.b;
            case 20:
                return Y3.A_2.b;
            case 21:
                return Y3.g.b;
            case 22:
                return ViewModelLazy.a();
            case 23:
                return LocalLifecycleOwnerKt.a();
            case 24:
                return LocalViewModelStoreOwner.a();
            case 25:
                return NavBackStackEntryImpl.c();
            case 26:
                return NavBackStackEntryImpl.b();
            case 27:
                return TriggerBasedInvalidationTracker.e();
            case 28:
                return TriggerBasedInvalidationTracker.b();
            // Any kind outside 0 to 28, including negative values, falls through to this default.
            default:
                return TriggerBasedInvalidationTracker.a();
        }
    }
}
