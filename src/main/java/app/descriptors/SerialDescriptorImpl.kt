package app.descriptors

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/** kotlinx.serialization's SerialDescriptorImpl (internal in it): a built descriptor with its type parameters' descriptors. */
@OptIn(SealedSerializationApi::class)
interface SerialDescriptorImpl : SerialDescriptor {
    /**
     * One descriptor for each type parameter of the described type.
     */
    val typeParameterDescriptors: Array<SerialDescriptor>
}
