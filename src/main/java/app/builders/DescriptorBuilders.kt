package app.builders

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/** kotlinx.serialization's `buildSerialDescriptor`, as the copies call it: type parameters as an array, the builder a plain function of it. */
@OptIn(InternalSerializationApi::class)
object DescriptorBuilders {

    /**
     * The array is spread into the vararg; inside the lambda `this` is the descriptor builder,
     * handed on untyped.
     */
    fun buildSerialDescriptor(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<SerialDescriptor>,
        builderAction: (Any?) -> Any?
    ): SerialDescriptor =
        kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters) { builderAction(this) }
}
