/*
 * Converts BannerAdModel to and from a five-element structure: an enable flag, two optional ad id
 * strings, a required size string and a carousel interval that defaults to 15000. Serialize always
 * writes size and writes the others only when they differ from their defaults (false, null, null,
 * 15000) or the format asks for defaults. Deserialize starts from those same defaults, records
 * each element read in a bit mask, and rejects input that lacks size before building the model.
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

/**
 * banner 广告配置
 */
@OptIn(InternalSerializationApi::class)
public object BannerAdModelSerializer : GeneratedSerializer<BannerAdModel> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.thsseek.shared.data.model.BannerAdModel", this, 5).apply {
            addElement("isEnable", true)
            addElement("csjAdId", true)
            addElement("gdtAdId", true)
            // size is the one element marked required, which the mask check at the end of
            // deserialize enforces.
            addElement("size", false)
            addElement("carouselInterval", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order must match the descriptor; only the two ad id strings are nullable.
        return arrayOf<KSerializer<*>>(Boolean.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer(), Int.serializer())
    }

    override fun serialize(encoder: Encoder, value: BannerAdModel) {
        val compoundEncoder = encoder.beginStructure(descriptor)
        // isEnable defaults to false, so with defaults off only true is written.
        if (compoundEncoder.shouldEncodeElementDefault(descriptor, 0) || value.isEnable) {
            compoundEncoder.encodeBooleanElement(descriptor, 0, value.isEnable)
        }
        if (compoundEncoder.shouldEncodeElementDefault(descriptor, 1) || value.csjAdId != null) {
            compoundEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.csjAdId)
        }
        if (compoundEncoder.shouldEncodeElementDefault(descriptor, 2) || value.gdtAdId != null) {
            compoundEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.gdtAdId)
        }
        // size is required, so it is written unconditionally.
        compoundEncoder.encodeStringElement(descriptor, 3, value.size)
        // An interval equal to 15_000 is omitted: 15000 produces no carouselInterval element,
        // while 10000 is written.
        if (compoundEncoder.shouldEncodeElementDefault(descriptor, 4) || value.carouselInterval != 15_000) {
            compoundEncoder.encodeIntElement(descriptor, 4, value.carouselInterval)
        }
        compoundEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BannerAdModel {
        val compoundDecoder = decoder.beginStructure(descriptor)
        var isEnable = false
        var csjAdId: String? = null
        var gdtAdId: String? = null
        var size = ""
        // These starting values mirror the encoder's defaults, so an omitted element decodes to
        // the value that was skipped; size has no real fallback and is guarded by the mask
        // instead.
        var carouselInterval = 15_000
        // bit mask of the elements that were read
        var seen = 0
        if (compoundDecoder.decodeSequentially()) {
            isEnable = compoundDecoder.decodeBooleanElement(descriptor, 0)
            csjAdId = compoundDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            gdtAdId = compoundDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            size = compoundDecoder.decodeStringElement(descriptor, 3)
            carouselInterval = compoundDecoder.decodeIntElement(descriptor, 4)
            // 31 sets all five bits (1+2+4+8+16), because sequential formats deliver every
            // element.
            seen = 31
        } else {
            var pending = true
            while (pending) {
                // Each element read sets its own bit, 1, 2, 4, 8 or 0x10 for indices 0 to 4; an
                // unknown index throws.
                when (val index = compoundDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> pending = false
                    0 -> {
                        isEnable = compoundDecoder.decodeBooleanElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        csjAdId = compoundDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), csjAdId)
                        seen = seen or 2
                    }
                    2 -> {
                        gdtAdId = compoundDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), gdtAdId)
                        seen = seen or 4
                    }
                    3 -> {
                        size = compoundDecoder.decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        carouselInterval = compoundDecoder.decodeIntElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    else -> throw SerializationException(index.toString())
                }
            }
        }
        compoundDecoder.endStructure(descriptor)
        // size has no default value and must be present
        if ((seen and 8) != 8) {
            // Input holding only isEnable and size gives seen = 9 and passes; input without size,
            // such as seen = 1, fails with a missing-field error.
            throwMissingFieldException(seen, 8, descriptor)
        }
        // Arguments follow descriptor order, and elements that were not read keep their defaults.
        return BannerAdModel(isEnable, csjAdId, gdtAdId, size, carouselInterval)
    }
}
