package X3;

import app.serialization2.SerializerSupplier;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * A plugin-generated descriptor whose generated serializer (b) and type-parameter descriptors (j)
 * are readable, as the library keeps them private.
 */
public class i0_2 extends PluginGeneratedSerialDescriptor {
    public final F_2 b;
    public final Lazy j;

    public i0_2(String serialName, F_2 generatedSerializer, int elementsCount) {
        super(serialName, null, elementsCount);
        this.b = generatedSerializer;
        this.j = LazyKt.lazy(new SerializerSupplier(this, 1));
    }
}
