/*
 * Converts AdPriorityResponseModel to and from serialized form with a two-element descriptor: an
 * optional adType string and an optional priority list of strings. Each field is written only when
 * non-null or when the format asks for defaults, so an all-null model encodes as an empty
 * structure. Decoding accepts the fields in any order, leaves missing ones null and has no
 * required-field check. The list serializer is read lazily from the model's companion table.
 */
package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object AdPriorityResponseModelSerializer : GeneratedSerializer<AdPriorityResponseModel> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.thsseek.shared.data.model.AdPriorityResponseModel", this, 2).apply {
            addElement("adType", true)
            // The platforms' names in priority order (AdPriorityResponseModel's child serializer).
            addElement("priority", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only slot 1 of childSerializers is non-null, and it supplies the priority list
        // serializer.
        val typeArgs = AdPriorityResponseModel.childSerializers
        return arrayOf<KSerializer<*>>(String.serializer().nullable, typeArgs[1]!!.value.nullable)
    }

    override fun serialize(encoder: Encoder, value: AdPriorityResponseModel) {
        val compoundEncoder = encoder.beginStructure(descriptor)
        // A null adType is omitted unless defaults are requested; priority is handled the same way
        // below.
        if (compoundEncoder.shouldEncodeElementDefault(descriptor, 0) || value.adType != null) {
            compoundEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.adType)
        }
        if (compoundEncoder.shouldEncodeElementDefault(descriptor, 1) || value.priority != null) {
            compoundEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                AdPriorityResponseModel.childSerializers[1]!!.value,
                value.priority
            )
        }
        compoundEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AdPriorityResponseModel {
        val compoundDecoder = decoder.beginStructure(descriptor)
        val typeArgs = AdPriorityResponseModel.childSerializers
        var adType: String? = null
        var priority: List<String>? = null
        // Sequential formats supply both elements in order, so each is read once with no earlier
        // value.
        if (compoundDecoder.decodeSequentially()) {
            adType = compoundDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            priority = compoundDecoder.decodeNullableSerializableElement(descriptor, 1, typeArgs[1]!!.value, null)
        } else {
            var pending = true
            while (pending) {
                // Only indices 0 and 1 are valid; any other index throws, and a repeated index
                // replaces the earlier value.
                when (val index = compoundDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> pending = false
                    0 -> adType = compoundDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), adType)
                    1 -> priority = compoundDecoder.decodeNullableSerializableElement(descriptor, 1, typeArgs[1]!!.value, priority)
                    else -> throw SerializationException(index.toString())
                }
            }
        }
        compoundDecoder.endStructure(descriptor)
        // With no required fields, an empty input yields a model whose fields are both null.
        return AdPriorityResponseModel(adType, priority)
    }
}
