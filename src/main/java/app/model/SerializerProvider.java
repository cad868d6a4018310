/*
 * A no-argument function whose single invoke returns a value chosen by the integer kind fixed at
 * construction. Some kinds supply serializers for lazy initializers, such as
 * AdPriorityResponseModel's childSerializers, which passes kind 4 so that its list serializer is
 * built only on first access. Every call builds a new list or enum serializer, so lazy wrappers
 * are what make one instance be reused. Other kinds return descriptors, plain values or Unit, and
 * one throws; unknown kinds fall through to Unit.
 */
package app.model;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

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

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SerializerProvider implements Function0 {

    /**
     * Fixed for the life of the instance, so every invoke on one provider returns the same kind of
     * result.
     */
    public final int kind;

    public SerializerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kinds 0 through 4 wrap an element serializer in an ArrayListSerializer; only
                // kind 0 uses a model serializer, and the rest use String or Int elements.
                return new ArrayListSerializer(BannerAdModelSerializer.INSTANCE);
            case 1:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 2:
                return new ArrayListSerializer(IntSerializer.INSTANCE);
            case 3:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 4:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 5:
                return Unit.INSTANCE;
            case 6:
                // Kinds 6 through 16 build enum serializers from a serial name and the enum's
                // values(), so the serialized form follows constant names and their order.
                return EnumsKt.createSimpleEnumSerializer("com.bradelin.goplayer.core.model.SortBy", SortBy.values());
            case 7:
                return EnumsKt.createSimpleEnumSerializer("com.bradelin.goplayer.core.model.SortOrder", SortOrder.values());
            case 8:
                return EnumsKt.createSimpleEnumSerializer("com.bradelin.goplayer.core.model.ThemeConfig", ThemeConfig.values());
            case 9:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 10:
                return EnumsKt.createSimpleEnumSerializer("com.bradelin.goplayer.core.model.Resume", Resume.values());
            case 11:
                return EnumsKt.createSimpleEnumSerializer("com.bradelin.goplayer.core.model.FastSeek", FastSeek.values());
            case 12:
                return EnumsKt.createSimpleEnumSerializer("com.bradelin.goplayer.core.model.ScreenOrientation", ScreenOrientation.values());
            case 13:
                return EnumsKt.createSimpleEnumSerializer("com.bradelin.goplayer.core.model.VideoZoom", VideoZoom.values());
            case 14:
                return EnumsKt.createSimpleEnumSerializer("com.bradelin.goplayer.core.model.DoubleTapGesture", DoubleTapGesture.values());
            case 15:
                return EnumsKt.createSimpleEnumSerializer("com.bradelin.goplayer.core.model.Font", Font.values());
            case 16:
                return EnumsKt.createSimpleEnumSerializer("com.bradelin.goplayer.core.model.DecoderPriority", DecoderPriority.values());
            case 17:
                // Kinds 17 through 21 return SerialDescriptor objects rather than serializers, so
                // callers must not cast them to KSerializer.
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 18:
                return JsonNullSerializer.INSTANCE.getDescriptor();
            case 19:
                return SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
            case 20:
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            case 21:
                return JsonArraySerializer.INSTANCE.getDescriptor();
            case 22:
                // Kind 22 returns the shared empty CreationExtras object.
                return CreationExtras.Empty.INSTANCE;
            case 23:
                // Kind 23 always throws, so a lazy value built from it fails on every access.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 24:
                // Kind 24 is the only kind that returns null.
                return null;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                // Kind 28 returns Boolean.TRUE, while kinds 5, 25 to 27 and any unknown kind
                // return Unit.
                return Boolean.TRUE;
            default:
                return Unit.INSTANCE;
        }
    }
}
