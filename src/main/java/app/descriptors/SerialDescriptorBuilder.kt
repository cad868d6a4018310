package app.descriptors

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

/** `ClassSerialDescriptorBuilder.element` with its defaults (no annotations, not optional). */
object SerialDescriptorBuilder {

    fun addElement(builder: ClassSerialDescriptorBuilder, elementName: String, descriptor: SerialDescriptor) {
        builder.element(elementName, descriptor)
    }
}
