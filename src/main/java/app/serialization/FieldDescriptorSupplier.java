/*
 * Builds one OBJECT-kind descriptor per element, named prefix plus a dot plus the element name,
 * with no child descriptors. For example, prefix Mode with element names A and B gives descriptors
 * named Mode.A and Mode.B. Each call to invoke builds a new array.
 */
package app.serialization;

import app.crash.CrashFileHelpers;

public final class FieldDescriptorSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Must not exceed the length of descriptor.elementNames, or invoke throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int count;
    public final String prefix;
    public final Source descriptor;

    public FieldDescriptorSupplier(int count, String prefix, Source descriptor) {
        this.count = count;
        this.prefix = prefix;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        int count = this.count;
        kotlinx.serialization.descriptors.SerialDescriptor[] descriptors = new kotlinx.serialization.descriptors.SerialDescriptor[count];
        for (int i = 0; i < count; i++) {
            descriptors[i] = CrashFileHelpers.buildDescriptor(this.prefix + "." + this.descriptor.elementNames[i], kotlinx.serialization.descriptors.StructureKind.OBJECT.INSTANCE, new kotlinx.serialization.descriptors.SerialDescriptor[0]);
        }
        return descriptors;
    }
}
