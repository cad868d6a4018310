package app.serialization2;

import X3.F_2;
import X3.i0_2;

import java.util.ArrayList;

public final class SerializerSupplier implements kotlin.jvm.functions.Function0 {
    // 0 supplies child serializers, 1 type parameter descriptors, any other value the combined result
    public final int kind;
    public final i0_2 holder;

    public SerializerSupplier(i0_2 pluginGeneratedSerialDescriptor, int i4) {
        this.kind = i4;
        this.holder = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object invoke() {
        kotlinx.serialization.KSerializer[] kSerializerArr;
        ArrayList arrayList;
        switch (this.kind) {
            case 0:
                F_2 generatedSerializer = this.holder.b;
                // A missing serializer and a null child array both yield the shared empty array,
                // so this never returns null.
                if (!(generatedSerializer == null || (kSerializerArr = generatedSerializer.childSerializers()) == null)) {
                    return kSerializerArr;
                }
                return MediaFileUtils.EMPTY_SERIALIZER_ARRAY;
            case 1:
                F_2 generatedSerializer2 = this.holder.b;
                // With no serializer or no type parameter array, null is passed on. Otherwise one
                // descriptor is collected per serializer, in the same order.
                if (generatedSerializer2 == null || (kSerializerArr = generatedSerializer2.typeParametersSerializers()) == null) {
                    arrayList = null;
                } else {
                    arrayList = new ArrayList(kSerializerArr.length);
                    for (kotlinx.serialization.KSerializer descriptor : kSerializerArr) {
                        arrayList.add(descriptor.getDescriptor());
                    }
                }
                return MediaFileUtils.toDescriptorArray(arrayList);
            default:
                i0_2 pluginGeneratedSerialDescriptor = this.holder;
                i0_2 pluginGeneratedSerialDescriptor2 = this.holder;
                // holder.j must be a kotlin.Lazy whose value is a kotlinx.serialization.descriptors.SerialDescriptor array, or the casts throw
                // ClassCastException.
                return MediaFileUtils.combineWithTypeParameters(pluginGeneratedSerialDescriptor, (kotlinx.serialization.descriptors.SerialDescriptor[]) ((kotlin.Lazy) pluginGeneratedSerialDescriptor2.j).getValue());
        }
    }
}
