/*
 * Converts AdPriorityRequestModel to and from any kotlinx.serialization format using a
 * three-element descriptor whose order (adType, platforms, adDisplayScene) fixes every index used
 * below. Encoding writes the two optional fields only when they are non-null or the format asks
 * for defaults, and always writes adDisplayScene. Decoding reads either in fixed order or by index
 * lookup, records each field read in a bit mask, and fails if adDisplayScene never arrived. The
 * list serializer comes from the model's companion childSerializers table, so slot 1 there must
 * stay non-null.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object AdPriorityRequestModelSerializer : GeneratedSerializer<AdPriorityRequestModel> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.thsseek.shared.data.model.AdPriorityRequestModel", this, 3).apply {
            addElement("adType", true)
            addElement("platforms", true)
            // The second argument marks an element optional; adDisplayScene is the one required
            // element, matching the constructor, where it has no default.
            addElement("adDisplayScene", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val typeArgs = AdPriorityRequestModel.childSerializers
        // Order must match the descriptor; the two optional fields are wrapped as nullable because
        // null is a valid value for them.
        return arrayOf<KSerializer<*>>(String.serializer().nullable, typeArgs[1]!!.value.nullable, Int.serializer())
    }

    override fun serialize(encoder: Encoder, value: AdPriorityRequestModel) {
        val compoundEncoder = encoder.beginStructure(descriptor)
        // A null adType is left out unless the format requests defaults, so it is simply absent
        // from the output; platforms follows the same rule.
        if (compoundEncoder.shouldEncodeElementDefault(descriptor, 0) || value.adType != null) {
            compoundEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.adType)
        }
        if (compoundEncoder.shouldEncodeElementDefault(descriptor, 1) || value.platforms != null) {
            compoundEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                AdPriorityRequestModel.childSerializers[1]!!.value,
                value.platforms
            )
        }
        // adDisplayScene is required, so it is written unconditionally.
        compoundEncoder.encodeIntElement(descriptor, 2, value.adDisplayScene)
        compoundEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AdPriorityRequestModel {
        val compoundDecoder = decoder.beginStructure(descriptor)
        val typeArgs = AdPriorityRequestModel.childSerializers
        var adType: String? = null
        var platforms: List<ADPlatformModel>? = null
        var adDisplayScene = 0
        // bit mask of the elements that were read
        var seen = 0
        // Sequential formats deliver every element in descriptor order, so each field is read once
        // and the mask is set to 7, covering bits 1, 2 and 4.
        if (compoundDecoder.decodeSequentially()) {
            adType = compoundDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            platforms = compoundDecoder.decodeNullableSerializableElement(descriptor, 1, typeArgs[1]!!.value, null)
            adDisplayScene = compoundDecoder.decodeIntElement(descriptor, 2)
            seen = 7
        } else {
            var pending = true
            while (pending) {
                // Otherwise the format names the next element; each read sets that element's bit,
                // so input holding only adDisplayScene leaves seen = 4, and an unknown index
                // throws.
                when (val index = compoundDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> pending = false
                    0 -> {
                        // The value read so far is passed as the previous value, so a repeated
                        // element is handed to the decoder together with the earlier result.
                        adType = compoundDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), adType)
                        seen = seen or 1
                    }
                    1 -> {
                        platforms = compoundDecoder.decodeNullableSerializableElement(descriptor, 1, typeArgs[1]!!.value, platforms)
                        seen = seen or 2
                    }
                    2 -> {
                        adDisplayScene = compoundDecoder.decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }
                    else -> throw SerializationException(index.toString())
                }
            }
        }
        compoundDecoder.endStructure(descriptor)
        // adDisplayScene has no default value and must be present
        if ((seen and 4) != 4) {
            // The error is built from the mask; for example, seen = 3 (only adType and platforms
            // read) lacks bit 4 and fails here.
            throwMissingFieldException(seen, 4, descriptor)
        }
        // Optional fields that were absent stay null, matching the constructor defaults.
        return AdPriorityRequestModel(adType, platforms, adDisplayScene)
    }
}
