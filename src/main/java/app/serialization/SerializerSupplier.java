/*
 * Computes one of three values of a generated descriptor, chosen by kind. Kind 0 returns the
 * holder serializer's child serializers. Kind 1 maps its type parameter serializers to their
 * descriptors. Any other kind combines the holder with its type parameter descriptors, forcing
 * that lazy value first.
 */
package app.serialization;

import java.util.ArrayList;

public final class SerializerSupplier implements kotlin.jvm.functions.Function0 {
    // 0 supplies child serializers, 1 type parameter descriptors, any other value the combined result
    public final int kind;
    public final GeneratedDescriptor holder;

    public SerializerSupplier(GeneratedDescriptor pluginGeneratedSerialDescriptor, int kind) {
        this.kind = kind;
        this.holder = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object invoke() {
        kotlinx.serialization.KSerializer[] serializers;
        ArrayList descriptors;
        switch (this.kind) {
            case 0:
                GeneratedSerializer generatedSerializer = this.holder.generatedSerializer;
                // A missing generated serializer or a null result falls back to the shared empty
                // array rather than returning null.
                if (!(generatedSerializer == null || (serializers = generatedSerializer.childSerializers()) == null)) {
                    return serializers;
                }
                return PluginHelpers.EMPTY_SERIALIZER_ARRAY;
            case 1:
                GeneratedSerializer generatedSerializer2 = this.holder.generatedSerializer;
                // With no serializer or no result, descriptors stays null, and
                // PluginHelpers.toDescriptorArray decides what null becomes.
                if (generatedSerializer2 == null || (serializers = generatedSerializer2.typeParametersSerializers()) == null) {
                    descriptors = null;
                } else {
                    descriptors = new ArrayList(serializers.length);
                    // Descriptors keep the order of the serializers, so index i matches type
                    // parameter i.
                    for (kotlinx.serialization.KSerializer serializer : serializers) {
                        descriptors.add(serializer.getDescriptor());
                    }
                }
                return PluginHelpers.toDescriptorArray(descriptors);
            default:
                // holder.typeParameterDescriptors must be a kotlin.Lazy whose value is a kotlinx.serialization.descriptors.SerialDescriptor array, or the casts throw
                // ClassCastException.
                return PluginHelpers.combineWithTypeParameters(this.holder, (kotlinx.serialization.descriptors.SerialDescriptor[]) this.holder.typeParameterDescriptors.getValue());
        }
    }
}
