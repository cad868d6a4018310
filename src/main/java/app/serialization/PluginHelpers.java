/*
 * Static entry points onto kotlinx.serialization's internal plugin helpers: the shared empty
 * serializer array, a list-to-descriptor-array conversion, a descriptor hash that takes in type
 * parameters, and an interface test for polymorphic fallback.
 */
package app.serialization;

import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * kotlinx.serialization's plugin helpers, merged into one class.
 */
public final class PluginHelpers {
    public static final KSerializer[] EMPTY_SERIALIZER_ARRAY = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    public static SerialDescriptor[] toDescriptorArray(List list) {
        return Platform_commonKt.compactArray(list);
    }

    public static int combineWithTypeParameters(SerialDescriptor descriptor, SerialDescriptor[] typeParameters) {
        // Folds the type parameter descriptors into the descriptor's hash, so different
        // instantiations of one generic class can hash apart.
        return PluginGeneratedSerialDescriptorKt.hashCodeImpl(descriptor, typeParameters);
    }

    /** An interface without a serializer of its own is serialized polymorphically. */
    public static boolean supportsFallback(KClass<?> kClass) {
        // Only Java interfaces return true; abstract and sealed classes return false.
        return JvmClassMappingKt.getJavaClass(kClass).isInterface();
    }
}
