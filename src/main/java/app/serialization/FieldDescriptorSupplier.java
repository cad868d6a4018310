package app.serialization;

import playerpreferences.SwitchRow;

public final class FieldDescriptorSupplier implements kotlin.jvm.functions.Function0 {
    public final int count;
    public final String prefix;
    public final Source descriptor;

    public FieldDescriptorSupplier(int i4, String str, Source source) {
        this.count = i4;
        this.prefix = str;
        this.descriptor = source;
    }

    @Override
    public final Object invoke() {
        int i4 = this.count;
        kotlinx.serialization.descriptors.SerialDescriptor[] serialDescriptorArr = new kotlinx.serialization.descriptors.SerialDescriptor[i4];
        // elementNames needs at least count entries. For example, prefix "A" with names x and y
        // gives "A.x" and "A.y".
        for (int i5 = 0; i5 < i4; i5++) {
            serialDescriptorArr[i5] = SwitchRow.buildDescriptor(this.prefix + "." + this.descriptor.elementNames[i5], kotlinx.serialization.descriptors.StructureKind.OBJECT.INSTANCE, new kotlinx.serialization.descriptors.SerialDescriptor[0]);
        }
        return serialDescriptorArr;
    }
}
