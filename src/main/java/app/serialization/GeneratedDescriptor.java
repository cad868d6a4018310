package app.serialization;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * A plugin-generated descriptor whose generated serializer and type-parameter descriptors
 * are readable, as the library keeps them private.
 */
public class GeneratedDescriptor extends PluginGeneratedSerialDescriptor {
    public final GeneratedSerializer generatedSerializer;
    public final Lazy typeParameterDescriptors;

    public GeneratedDescriptor(String serialName, GeneratedSerializer generatedSerializer, int elementsCount) {
        // Null goes to the parent, so generatedSerializer below is the copy that gets read.
        super(serialName, null, elementsCount);
        this.generatedSerializer = generatedSerializer;
        // Lazy, so the type-parameter descriptors are built on first read.
        this.typeParameterDescriptors = LazyKt.lazy(new SerializerSupplier(this, 1));
    }
}
